/*
 * Turns StygianBiomeBuilder.acidicPlains into a Biome and builds it fresh each call.
 */
package fluke.stygian.world.biomes;

import net.minecraft.world.level.biome.Biome;

public class BiomeEndVolcano {

	public static Biome make() { return StygianBiomeBuilder.acidicPlains().m_47592_(); }
}
