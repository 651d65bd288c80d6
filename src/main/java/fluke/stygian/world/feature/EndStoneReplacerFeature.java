/*
 * Rewrites every matching block in the 16x16 column that contains the placement origin, from the
 * level's minimum build height up to its maximum, into one replacement state. The style chooses
 * both that state and, in shouldReplace, which existing blocks qualify, so the five registered
 * variants differ only in that pair. Placement reports success only when at least one block was
 * changed.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class EndStoneReplacerFeature extends Feature<NoneFeatureConfiguration> {
    public enum Style { ROTTEN_STONE, MOON_ROCK, DEAD_STONE_SWEEP, END_STONE_SWEEP, MOONROCK_SWEEP }
    private final Style style;

    public EndStoneReplacerFeature(Codec<NoneFeatureConfiguration> codec, Style style) {
        super(codec);
        this.style = style;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        BlockState replacement = switch (style) {
            case ROTTEN_STONE, DEAD_STONE_SWEEP -> ModBlocks.END_DEAD_STONE.get().m_49966_();
            case MOON_ROCK, MOONROCK_SWEEP -> ModBlocks.END_MOON_ROCK.get().m_49966_();
            case END_STONE_SWEEP -> Blocks.f_50259_.m_49966_();
        };
        boolean placed = false;
        int minY = level.m_141937_();
        int maxY = level.m_151558_();
        // Shifting right and then left by 4 clears the low four bits, which snaps to the chunk's
        // minimum corner. For example, x = 37 gives 32, and x = -5 gives -16, because the
        // arithmetic shift rounds toward negative infinity.
        int baseX = (origin.m_123341_() >> 4) << 4;
        int baseZ = (origin.m_123343_() >> 4) << 4;
        for (int x = baseX; x < baseX + 16; x++) {
            for (int z = baseZ; z < baseZ + 16; z++) {
                for (int y = minY; y < maxY; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState existing = level.m_8055_(pos);
                    if (shouldReplace(existing)) {
                        // Flag 2 stores the state and sends it to clients, so each replaced block
                        // is written straight into the level.
                        level.m_7731_(pos, replacement, 2);
                        placed = true;
                    }
                }
            }
        }
        return placed;
    }

    /**
     * ROTTEN_STONE and MOON_ROCK match only the block that END_STONE_SWEEP places. The sweep
     * styles match a fixed list of seven other vanilla blocks. DEAD_STONE_SWEEP also adds that
     * first block to its list, so END_STONE_SWEEP never matches its own output, while the
     * dead-stone sweep converts it too.
     */
    private boolean shouldReplace(BlockState state) {
        return switch (style) {
            case ROTTEN_STONE, MOON_ROCK -> state.m_60713_(Blocks.f_50259_);
            case DEAD_STONE_SWEEP ->
                    state.m_60713_(Blocks.f_50259_) || state.m_60713_(Blocks.f_50493_)
                            || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50069_)
                            || state.m_60713_(Blocks.f_49994_) || state.m_60713_(Blocks.f_50546_)
                            || state.m_60713_(Blocks.f_50599_) || state.m_60713_(Blocks.f_50195_);
            case END_STONE_SWEEP, MOONROCK_SWEEP ->
                    state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_)
                            || state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_49994_)
                            || state.m_60713_(Blocks.f_50546_) || state.m_60713_(Blocks.f_50599_)
                            || state.m_60713_(Blocks.f_50195_);
        };
    }
}
