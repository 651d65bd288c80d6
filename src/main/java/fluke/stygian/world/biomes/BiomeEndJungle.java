/*
 * Turns StygianBiomeBuilder.stygianGrowth into a Biome and builds it fresh each call.
 */
package fluke.stygian.world.biomes;

import net.minecraft.world.level.biome.Biome;

public class BiomeEndJungle {

	public static Biome make() { return StygianBiomeBuilder.stygianGrowth().m_47592_(); }

}
