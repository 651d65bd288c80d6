// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): BCLib's list of biomes offered to the End highlands, with their weights.
package org.betterx.bclib.api.v2.generator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class TheEndBiomesHelper {
    private static final Map<ResourceKey<Biome>, Integer> HIGHLANDS = new LinkedHashMap<>();

    public static void addHighlandsBiome(ResourceKey<Biome> biome, int weight) { HIGHLANDS.put(biome, weight); }

    /** Stub-only: the highlands biomes in the order they were added. */
    public static Map<ResourceKey<Biome>, Integer> highlandsBiomes() { return Collections.unmodifiableMap(HIGHLANDS); }
}
