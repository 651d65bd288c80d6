/*
 * Re-covers the surface of the 16x16 column containing the origin with the blocks of one biome
 * style, given to the constructor. Whether a column counts is decided in shouldApplyAt. Columns
 * inside the target biome keep the layer unless the blended border noise is low and another biome
 * lies within 7 blocks. Columns outside it take the layer when the noise is high and the target
 * biome lies within 14 blocks. This makes the border ragged instead of following the biome grid.
 * For each accepted column the top block from the worldgen heightmap is replaced, and for two
 * styles the dirt and stone below it too. Only blocks that isRawTerrain accepts are ever replaced.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.util.FastNoise;
import fluke.stygian.world.ModBiomes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SurfaceLayerFeature extends Feature<NoneFeatureConfiguration> {

    public enum Style {
        BACTERIAL_VALLEY,
        LUNAR_MEADOW,
        STYGIAN_GROWTH,
        ACIDIC_PLAINS
    }

    /**
     * Static with fixed seeds, so every style and every instance sees the same border pattern at a
     * given x, z.
     */
    private static final FastNoise BORDER_NOISE_BROAD;
    private static final FastNoise BORDER_NOISE_DETAIL;

    /**
     * Used as the search radius outside the biome, and halved to 7 for the border probe inside it.
     */
    private static final int BORDER_BLEND_RADIUS = 14;
    /**
     * The band between -0.05 and 0.05 is neutral: there the biome boundary is kept as it is.
     */
    private static final float INTRUDE_THRESHOLD = 0.05f;
    private static final float RETREAT_THRESHOLD = -0.05f;

    private final Style style;

    static {
        // Larger features
        BORDER_NOISE_BROAD = new FastNoise(9871);
        BORDER_NOISE_BROAD.SetNoiseType(FastNoise.NoiseType.Simplex);
        BORDER_NOISE_BROAD.SetFrequency(0.025f);

        // Smaller features
        BORDER_NOISE_DETAIL = new FastNoise(4532);
        BORDER_NOISE_DETAIL.SetNoiseType(FastNoise.NoiseType.Simplex);
        BORDER_NOISE_DETAIL.SetFrequency(0.07f);
    }

    public SurfaceLayerFeature(Codec<NoneFeatureConfiguration> codec, Style style) {
        super(codec);
        this.style = style;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();

        // Rounds down to a multiple of 16 with arithmetic shifts, which also works for negatives:
        // x -5 gives -16 and x 21 gives 16.
        int baseX = (origin.m_123341_() >> 4) << 4;
        int baseZ = (origin.m_123343_() >> 4) << 4;

        ResourceKey<Biome> targetBiome = styleToKey(style);
        boolean changed = false;

        for (int x = baseX; x < baseX + 16; x++) {
            for (int z = baseZ; z < baseZ + 16; z++) {

                if (!shouldApplyAt(level, x, z, targetBiome)) continue;

                // Use WORLD_SURFACE_WG during worldgen
                int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;

                if (y <= level.m_141937_()) continue;

                BlockPos topPos = new BlockPos(x, y, z);
                BlockState topState = level.m_8055_(topPos);

                // Columns topped by anything outside the raw set are left alone, so blocks already
                // placed on the surface are not replaced.
                if (!isRawTerrain(topState)) continue;

                switch (style) {

                    case BACTERIAL_VALLEY -> {
                        level.m_7731_(topPos, ModBlocks.END_SNARE_GRASS.get().m_49966_(), 2);
                        changed = true;
                    }

                    case STYGIAN_GROWTH -> {
                        level.m_7731_(topPos, ModBlocks.END_GRASS.get().m_49966_(), 2);
                        changed = true;
                    }

                    case LUNAR_MEADOW -> {
                        level.m_7731_(topPos, ModBlocks.END_LUNAR_GRASS.get().m_49966_(), 2);

                        // Depths 1–3 become dirt and depths 4–63 moon rock. In both ranges, only
                        // blocks that pass isRawTerrain are replaced.
                        for (int i = 1; i <= 3; i++) {
                            BlockPos dirtPos = topPos.m_6625_(i);
                            if (isRawTerrain(level.m_8055_(dirtPos))) {
                                level.m_7731_(dirtPos, ModBlocks.END_LUNAR_DIRT.get().m_49966_(), 2);
                            }
                        }

                        for (int i = 4; i < 64; i++) {
                            BlockPos rockPos = topPos.m_6625_(i);
                            BlockState state = level.m_8055_(rockPos);

                            // Stops at the first block that passes m_60795_, so a cave or a
                            // floating island's underside ends the column. Non-raw blocks are
                            // skipped without stopping it.
                            if (state.m_60795_()) break;

                            if (isRawTerrain(state)) {
                                level.m_7731_(rockPos, ModBlocks.END_MOON_ROCK.get().m_49966_(), 2);
                            }
                        }

                        changed = true;
                    }

                    case ACIDIC_PLAINS -> {
                        // Same three-depth dirt band and deeper stone fill as LUNAR_MEADOW, but
                        // with dead dirt for the top block and dead stone below.
                        level.m_7731_(topPos, ModBlocks.END_DEAD_DIRT.get().m_49966_(), 2);

                        for (int i = 1; i <= 3; i++) {
                            BlockPos dirtPos = topPos.m_6625_(i);
                            if (isRawTerrain(level.m_8055_(dirtPos))) {
                                level.m_7731_(dirtPos, ModBlocks.END_DEAD_DIRT.get().m_49966_(), 2);
                            }
                        }

                        for (int i = 4; i < 64; i++) {
                            BlockPos stonePos = topPos.m_6625_(i);
                            BlockState state = level.m_8055_(stonePos);

                            if (state.m_60795_()) break;

                            if (isRawTerrain(state)) {
                                level.m_7731_(stonePos, ModBlocks.END_DEAD_STONE.get().m_49966_(), 2);
                            }
                        }

                        changed = true;
                    }
                }
            }
        }

        // true as soon as any single column's top block was rewritten.
        return changed;
    }

    /**
     * The weights add up to 1, so the mix favours the broad 0.025-frequency shapes and roughens
     * them with the 0.07 detail layer.
     */
    private float blendedNoise(int x, int z) {
        float layerA = BORDER_NOISE_BROAD.GetNoise(x, z);
        float layerB = BORDER_NOISE_DETAIL.GetNoise(x, z);
        return layerA * 0.65f + layerB * 0.35f;
    }

    /**
     * Inside the biome the cheaper sign check on the noise runs before the eight-point border
     * probe. Outside it, the noise check runs before the wider search, so most columns skip the
     * biome lookups.
     */
    private boolean shouldApplyAt(WorldGenLevel level, int x, int z, ResourceKey<Biome> target) {
        boolean isThisBiome = biomeMatches(level, x, z, target);
        float noise = blendedNoise(x, z);

        if (isThisBiome) {
            if (noise < RETREAT_THRESHOLD && isNearBorder(level, x, z, target)) {
                return false;
            }
            return true;
        } else {
            if (noise > INTRUDE_THRESHOLD && isNearBiome(level, x, z, target)) {
                return true;
            }
            return false;
        }
    }

    private boolean biomeMatches(WorldGenLevel level, int x, int z, ResourceKey<Biome> target) {
        // Always samples at y 64, so biomes that vary with height are judged only at that level. A
        // holder without a key counts as no match.
        Holder<Biome> holder = level.m_204166_(new BlockPos(x, 64, z));
        Optional<ResourceKey<Biome>> key = holder.m_203543_();
        return key.isPresent() && key.get().equals(target);
    }

    private boolean isNearBorder(WorldGenLevel level, int x, int z, ResourceKey<Biome> target) {
        // Probes eight points 7 blocks away on the axes and the diagonals. Any one of them outside
        // the target biome marks the column as near a border.
        int s = BORDER_BLEND_RADIUS / 2;
        return  !biomeMatches(level, x + s, z, target) ||
                !biomeMatches(level, x - s, z, target) ||
                !biomeMatches(level, x, z + s, target) ||
                !biomeMatches(level, x, z - s, target) ||
                !biomeMatches(level, x + s, z + s, target) ||
                !biomeMatches(level, x - s, z - s, target) ||
                !biomeMatches(level, x + s, z - s, target) ||
                !biomeMatches(level, x - s, z + s, target);
    }

    private boolean isNearBiome(WorldGenLevel level, int x, int z, ResourceKey<Biome> target) {
        int r = BORDER_BLEND_RADIUS;
        // Samples every second block inside a circle of radius 14: dx² + dz² must not exceed 196.
        // The first match returns immediately.
        for (int dx = -r; dx <= r; dx += 2) {
            for (int dz = -r; dz <= r; dz += 2) {
                if (dx * dx + dz * dz > r * r) continue;
                if (biomeMatches(level, x + dx, z + dz, target)) return true;
            }
        }
        return false;
    }

    private ResourceKey<Biome> styleToKey(Style s) {
        return switch (s) {
            case BACTERIAL_VALLEY -> ModBiomes.BACTERIAL_VALLEY;
            case STYGIAN_GROWTH    -> ModBiomes.STYGIAN_GROWTH;
            case LUNAR_MEADOW      -> ModBiomes.LUNAR_MEADOW;
            case ACIDIC_PLAINS     -> ModBiomes.ACIDIC_PLAINS;
        };
    }

    /**
     * Includes the surfaces written by the other styles, so a later pass of a different style may
     * overwrite an earlier one's grass, dirt or stone.
     */
    private boolean isRawTerrain(BlockState state) {
        return state.m_60713_(Blocks.f_50259_)         ||
                state.m_60713_(ModBlocks.END_MOON_ROCK.get())       ||
                state.m_60713_(ModBlocks.END_LUNAR_DIRT.get())       ||
                state.m_60713_(ModBlocks.END_LUNAR_GRASS.get())      ||
                state.m_60713_(ModBlocks.END_DEAD_STONE.get())       ||
                state.m_60713_(ModBlocks.END_DEAD_DIRT.get())        ||
                state.m_60713_(ModBlocks.END_SNARE_GRASS.get())      ||
                state.m_60713_(ModBlocks.END_GRASS.get())            ||
                state.m_60713_(ModBlocks.END_SAND.get());
    }
}
