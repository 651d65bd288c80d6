/*
 * Turns StygianBiomeBuilder.algeaDesert into a Biome and builds it fresh each call.
 */
package fluke.stygian.world.biomes;

import net.minecraft.world.level.biome.Biome;

public class BiomeEndDesert {

	public static Biome make() { return StygianBiomeBuilder.algeaDesert().m_47592_(); }
}
