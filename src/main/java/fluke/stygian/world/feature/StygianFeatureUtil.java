/*
 * Holds shared block tests for the world-generation features: whether a position may be
 * overwritten, and whether the block under it passes m_60795_ negated.
 */
package fluke.stygian.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;

final class StygianFeatureUtil {
  private StygianFeatureUtil() {
  }

  /**
   * Accepts a position when its state passes m_60795_ or m_247087_, or when its block is any
   * LeavesBlock, BushBlock or VineBlock subclass.
   */
  static boolean replaceable(WorldGenLevel level, BlockPos pos) {
    BlockState state = level.m_8055_(pos);
    return state.m_60795_() || state.m_247087_() || state.m_60734_() instanceof LeavesBlock || state.m_60734_() instanceof BushBlock || state.m_60734_() instanceof VineBlock;
  }

  /**
   * Reads only the block at pos.m_7495_(). The target position itself is not checked.
   */
  static boolean supported(WorldGenLevel level, BlockPos pos) {
    return !level.m_8055_(pos.m_7495_()).m_60795_();
  }
}
