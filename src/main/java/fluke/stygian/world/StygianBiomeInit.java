/*
 * Adds the five Stygian biomes to BCLib's End highlands, each weighted by its own StygianConfig
 * value, in the order listed in registerEndBiomes.
 */
package fluke.stygian.world;

import fluke.stygian.config.StygianConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

import org.betterx.bclib.api.v2.generator.TheEndBiomesHelper;

public class StygianBiomeInit {

	public static void registerEndBiomes() {
		addLand(ModBiomes.STYGIAN_GROWTH,   StygianConfig.STYGIAN_GROWTH_WEIGHT.get());
		addLand(ModBiomes.BACTERIAL_VALLEY, StygianConfig.BACTERIAL_VALLEY_WEIGHT.get());
		addLand(ModBiomes.LUNAR_MEADOW,     StygianConfig.LUNAR_MEADOW_WEIGHT.get());
		addLand(ModBiomes.ACIDIC_PLAINS,    StygianConfig.ACIDIC_PLAINS_WEIGHT.get());
		addLand(ModBiomes.ALGEA_DESERT,     StygianConfig.ALGEA_DESERT_WEIGHT.get());
	}

	private static void addLand(ResourceKey<Biome> key, int weight) {
		// A weight of zero or less skips the helper call, so a config weight of 0 keeps that biome
		// out.
		if (weight > 0) {
			TheEndBiomesHelper.addHighlandsBiome(key, weight);
		}
	}

}
