/*
 * Declares five biome resource keys in the stygianend namespace, each built by one helper from a
 * shared registry constant. StygianBiomeInit passes these keys, with configured weights, to
 * BCLib's End highlands helper, and the keys name biomes without holding any biome data.
 */
package fluke.stygian.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {

	// All five Stygian End biomes - registered through BCLib's TheEndBiomesHelper
	public static final ResourceKey<Biome> STYGIAN_GROWTH  = key("stygian_growth");
	public static final ResourceKey<Biome> ACIDIC_PLAINS   = key("acidic_plains");
	public static final ResourceKey<Biome> LUNAR_MEADOW    = key("lunar_meadow");
	public static final ResourceKey<Biome> ALGEA_DESERT    = key("algea_desert");
	public static final ResourceKey<Biome> BACTERIAL_VALLEY= key("bacterial_valley");

	private static ResourceKey<Biome> key(String name) {
		return ResourceKey.m_135785_(Registries.f_256952_,
			new ResourceLocation("stygianend", name));
	}
}
