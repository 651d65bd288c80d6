/*
 * A grass block that, on each m_213898_ call, either decays into a supplied block or tries to
 * spread onto nearby Blocks.f_50259_. The tick first asks canBeGrass about its own spot, and on
 * failure it replaces itself with decayInto's block and skips spreading. Spreading needs a reading
 * of at least 9 above, and each pick must also pass canPropagate, which adds a reading of at least
 * 4 above the target.
 */
package fluke.stygian.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LightEngine;

public class StygianGrassBlock extends GrassBlock {
    /**
     * Read with get() only when decay happens, so the supplied block has to exist by the first
     * decay, not when this grass is built.
     */
    private final Supplier<net.minecraft.world.level.block.Block> decayInto;

    public StygianGrassBlock(BlockBehaviour.Properties properties, Supplier<net.minecraft.world.level.block.Block> decayInto) {
        super(properties);
        this.decayInto = decayInto;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!canBeGrass(state, level, pos)) {
            level.m_7731_(pos, decayInto.get().m_49966_(), 3);
            return;
        }
        if (level.m_46803_(pos.m_7494_()) >= 9) {
            // Four independent picks per tick; dx and dz fall in -1..1 and dy in -3..1, so a
            // target can sit up to three blocks below but only one above.
            for (int i = 0; i < 4; i++) {
                BlockPos target = pos.m_7918_(random.m_188503_(3) - 1,
                        random.m_188503_(5) - 3,
                        random.m_188503_(3) - 1);
                BlockState targetState = level.m_8055_(target);
                // Only a block matching Blocks.f_50259_ converts, and only if grass could live
                // there and the block above it reads at least 4.
                if (!targetState.m_60713_(net.minecraft.world.level.block.Blocks.f_50259_)
                        || !canPropagate(state, level, target)) {
                    continue;
                }
                level.m_7731_(target, m_49966_(), 3);
            }
        }
    }

    private static boolean canBeGrass(BlockState state, ServerLevel level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState aboveState = level.m_8055_(above);
        // A single snow layer above (f_56581_ equal to 1) counts as livable before any fluid or
        // light test is made.
        if (aboveState.m_60713_(net.minecraft.world.level.block.Blocks.f_50125_)
                && aboveState.m_61143_(net.minecraft.world.level.block.SnowLayerBlock.f_56581_) == 1) {
            return true;
        }
        if (aboveState.m_60819_().m_76186_() == 8) {
            return false;
        }
        int lightBL = LightEngine.m_284282_(
                level, state, pos, aboveState, above, Direction.UP, aboveState.m_60739_(level, above));
        return lightBL < level.m_7469_();
    }

    private static boolean canPropagate(BlockState state, ServerLevel level, BlockPos pos) {
        // The source grass state, not the target's, is what gets passed on to canBeGrass.
        return canBeGrass(state, level, pos) && level.m_46803_(pos.m_7494_()) >= 4;
    }
}
