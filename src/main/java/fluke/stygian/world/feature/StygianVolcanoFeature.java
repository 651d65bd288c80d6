/*
 * Builds a noisy cone of mod stone at the feature origin, with acid in a central column and a
 * wider acid core near the bottom. getFirstLayer first checks the whole footprint one to three
 * blocks down and gives up if any column has no ground in reach. Only after that are base blocks
 * written and the cone built layer by layer from y+1 upward. Each layer shrinks by one block of
 * radius every two levels. Non-liquid blocks are only placed on top of an earlier volcano block,
 * so the cone grows upward from the base it has already written.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.util.FastNoise;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class StygianVolcanoFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * One Perlin source shared by every placement of this feature instance; the base samples it at
     * height 0 and the layers at y*2, so each layer gets a different outline.
     */
    private final FastNoise perlin = new FastNoise();

    public StygianVolcanoFeature(Codec<NoneFeatureConfiguration> pCodec) {
        super(pCodec);
        perlin.SetNoiseType(FastNoise.NoiseType.Perlin);
        perlin.SetFrequency(0.1f);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel level = pContext.m_159774_();
        RandomSource random = pContext.m_225041_();

        BlockPos pos = pContext.m_159777_();

        BlockState main = ModBlocks.END_DEAD_STONE.get().m_49966_();
        BlockState secondary = ModBlocks.END_OBSIDIAN.get().m_49966_();
        BlockState liquid = ModBlocks.END_ACID.get().m_49966_();

        // Example: radius 10 gives maxHeight 19 or 18. The top layer y is then at most 2*radius-2,
        // so layerRadius = radius - y/2 never drops below 1.
        int radius = 9 + random.m_188503_(6);
        int maxHeight = radius * 2 - 1 - random.m_188503_(2);

        List<BlockPos> firstLayer = getFirstLayer(level, pos, radius);

        // A null base means some column lacked ground within three blocks. Nothing has been
        // written yet at this point, so returning false leaves the world unchanged.
        if (firstLayer == null) {
            return false;
        }

        for (BlockPos base : firstLayer) {
            level.m_7731_(base, main, 2);
        }

        for (int y = 1; y < maxHeight; y++) {
            int layerRadius = radius - y / 2;
            double maxDist = layerRadius * layerRadius;

            for (int x = -layerRadius - 2; x <= layerRadius + 2; x++) {
                double xDist = x * x;

                for (int z = -layerRadius - 2; z <= layerRadius + 2; z++) {
                    double zDist = z * z;

                    // Maps noise 0 to a factor of 1.0, so the layer is an exact circle. A factor
                    // below 1 widens the reach: at 0.5 and layerRadius 8, x²+z² may reach 128.
                    // That is about 11.3 blocks, but the loop bounds of ±10 clip it.
                    double noiseMod = (perlin.GetNoise(pos.m_123341_() + x, y * 2, pos.m_123343_() + z) + 1.0) / 2.0 + 0.5;

                    double noisyDist = xDist * noiseMod + zDist * noiseMod;

                    if (noisyDist > maxDist) {
                        continue;
                    }

                    BlockState volcBlock;
                    // The centre column always passes the distance test, since its distance is 0.
                    // It therefore always holds acid up to the top layer.
                    if (x == 0 && z == 0) {
                        volcBlock = liquid;
                    } else if (y < 12 && xDist <= 1 && zDist <= 1) {
                        volcBlock = liquid;
                    } else if (random.m_188503_(11) == 0) {
                        volcBlock = secondary;
                    } else {
                        volcBlock = main;
                    }

                    BlockPos placePos = pos.m_7918_(x, y, z);
                    BlockState downState = level.m_8055_(placePos.m_7495_());

                    boolean hasSupport = isVolcanoBlock(downState);

                    // Acid is written even without support. Other blocks need a volcano block
                    // directly beneath, so overhangs left by the noise are skipped instead of
                    // floating.
                    if (volcBlock == liquid || hasSupport) {
                        level.m_7731_(placePos, volcBlock, 2);
                    }
                }
            }
        }

        return true;
    }

    /**
     * END_MAGMA counts as support even though this feature never writes it.
     */
    private boolean isVolcanoBlock(BlockState state) {
        return state.m_60713_(ModBlocks.END_DEAD_STONE.get()) ||
                state.m_60713_(ModBlocks.END_OBSIDIAN.get()) ||
                state.m_60713_(ModBlocks.END_MAGMA.get()) ||
                state.m_60713_(ModBlocks.END_ACID.get());
    }

    /**
     * Uses the same noisy disc as the layers, but at height 0. Each column gets one to three
     * blocks, reaching down to the first block under the origin that fails m_60795_.
     */
    private List<BlockPos> getFirstLayer(WorldGenLevel level, BlockPos pos, int radius) {
        List<BlockPos> layer = new ArrayList<>();
        double maxDist = radius * radius;

        for (int x = -radius - 2; x <= radius + 2; x++) {
            double xDist = x * x;

            for (int z = -radius - 2; z <= radius + 2; z++) {
                double zDist = z * z;

                double noiseMod = (perlin.GetNoise(pos.m_123341_() + x, 0, pos.m_123343_() + z) + 1.0) / 2.0 + 0.5;

                if (xDist * noiseMod + zDist * noiseMod > maxDist) {
                    continue;
                }

                BlockPos check = pos.m_7918_(x, -1, z);

                if (!level.m_8055_(check).m_60795_()) {
                    layer.add(pos.m_7918_(x, 0, z));
                } else if (!level.m_8055_(check.m_7495_()).m_60795_()) {
                    layer.add(pos.m_7918_(x, 0, z));
                    layer.add(pos.m_7918_(x, -1, z));
                } else if (!level.m_8055_(check.m_6625_(2)).m_60795_()) {
                    layer.add(pos.m_7918_(x, 0, z));
                    layer.add(pos.m_7918_(x, -1, z));
                    layer.add(pos.m_7918_(x, -2, z));
                } else {
                    // A single column whose three blocks below all pass m_60795_ rejects the whole
                    // volcano, rather than just leaving that column out.
                    return null;
                }
            }
        }

        return layer;
    }
}
