// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a feature with its configuration.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** place */
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.m_142674_(new FeaturePlaceContext<>(Optional.of(this), level, generator, random, origin, config));
    }
    /** Reads the configuration for the feature from data JSON (stub-only). */
    public static <C extends FeatureConfiguration> ConfiguredFeature<C, Feature<C>> decode(Feature<C> feature, JsonElement config) {
        return new ConfiguredFeature<>(feature, feature.codec().decode(config));
    }
}
