/*
 * Turns StygianBiomeBuilder.lunarMeadow into a Biome and builds it fresh each call.
 */
package fluke.stygian.world.biomes;

import net.minecraft.world.level.biome.Biome;

public class BiomeEndLunarMeadow {

	public static Biome make() { return StygianBiomeBuilder.lunarMeadow().m_47592_(); }
}
