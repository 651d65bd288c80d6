/*
 * Turns StygianBiomeBuilder's bacterial valley builder into a new Biome on each call.
 */
package fluke.stygian.world.biomes;

import net.minecraft.world.level.biome.Biome;

public class BiomeEndBacterialValley {

	public static Biome make() {
		return StygianBiomeBuilder.bacterialValley().m_47592_();
	}
}
