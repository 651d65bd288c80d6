/*
 * Places one cactus column as a world-generation feature, in one of two variants fixed at
 * construction by the blue flag. The entry method first needs level.m_46859_ to hold at the start
 * position. It then checks the block at pos.m_7495_() against the variant's allowed bases, and
 * only after that writes blocks along pos.m_6630_(y). Every false return happens before any block
 * is written.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class StygianCactusFeature extends Feature<NoneFeatureConfiguration> {
  /**
   * Set once in the constructor, so one feature instance always produces the same variant.
   */
  private final boolean blue;

  public StygianCactusFeature(Codec<NoneFeatureConfiguration> codec, boolean blue) {
    super(codec);
    this.blue = blue;
  }

  @Override
  public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
    WorldGenLevel level = context.m_159774_();
    RandomSource random = context.m_225041_();
    BlockPos pos = context.m_159777_();
    if (!level.m_46859_(pos)) {
      return false;
    } else if (this.blue) {
      // The blue variant accepts only END_SAND as its base block.
      if (!level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.END_SAND.get())) {
        return false;
      } else {
        // Height is 1 plus random.m_188503_(5). The loop below can stop early, so this is only an
        // upper bound.
        int height = 1 + random.m_188503_(5);
        BlockPos last = pos;

        // The loop condition rechecks every target, so the column ends at the first position where
        // m_46859_ fails. last tracks the top block actually written, so the cap lands right above
        // it.
        for(int y = 0; y < height && level.m_46859_(pos.m_6630_(y)); ++y) {
          last = pos.m_6630_(y);
          level.m_7731_(last, ModBlocks.END_BLUE_CACTUS.get().m_49966_(), 2);
        }

        // The END_SHIREN cap needs its own m_46859_ check and a random.m_188501_() result below
        // 0.5F.
        if (level.m_46859_(last.m_7494_()) && random.m_188501_() < 0.5F) {
          level.m_7731_(last.m_7494_(), ModBlocks.END_SHIREN.get().m_49966_(), 2);
        }

        // The start position already passed m_46859_, so y = 0 is always written before true is
        // returned.
        return true;
      }
    } else if (ModFluidsCompat.isAcid(level, pos.m_7495_())) {
      return false;
    } else {
      BlockState belowState = level.m_8055_(pos.m_7495_());
      boolean validBase = belowState.m_60713_(ModBlocks.END_DEAD_STONE.get()) || belowState.m_60713_(ModBlocks.END_DEAD_DIRT.get()) || belowState.m_60713_(ModBlocks.END_OBSIDIAN.get()) || belowState.m_60713_(ModBlocks.END_MAGMA.get()) || belowState.m_60713_(Blocks.f_50259_);
      if (!validBase) {
        return false;
      } else {
        // A Blocks.f_50259_ base is replaced with END_MAGMA before the column goes up. Every other
        // accepted base is already a mod block.
        if (belowState.m_60713_(Blocks.f_50259_)) {
          level.m_7731_(pos.m_7495_(), ModBlocks.END_MAGMA.get().m_49966_(), 2);
        }

        // This variant starts taller, at 3 plus random.m_188503_(5), with the same early stop and
        // no cap.
        int height = 3 + random.m_188503_(5);

        for(int y = 0; y < height && level.m_46859_(pos.m_6630_(y)); ++y) {
          level.m_7731_(pos.m_6630_(y), ModBlocks.END_CACTUS.get().m_49966_(), 2);
        }

        return true;
      }
    }
  }
}
