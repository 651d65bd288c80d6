/*
 * Spreads vegetation over one of three custom grass blocks, or applies a block's own bonemeal
 * growth, when the item is used on a block. The use method classifies the clicked block, changes
 * the world only on a ServerLevel, then plays a sound and uses up an item; growVegetation does the
 * spreading.
 */
package fluke.stygian.item;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.block.StygianSaplingBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class ItemEndBoneMeal extends Item {

	public ItemEndBoneMeal(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		BlockState base = world.m_8055_(pos);
		// Checked first, so a listed grass spreads vegetation even if it also implements
		// BonemealableBlock.
		boolean endGrass = base.m_60734_() == ModBlocks.END_GRASS.get() || base.m_60734_() == ModBlocks.END_LUNAR_GRASS.get() || base.m_60734_() == ModBlocks.END_SNARE_GRASS.get();
		// A sapling that fails the bonemeal check still matches: it gets the sound and uses up an
		// item, but takes no growth step.
		boolean endSapling = world.m_8055_(pos).m_60734_() instanceof StygianSaplingBlock;
		boolean validBonemealTarget = base.m_60734_() instanceof BonemealableBlock bonemeable && bonemeable.m_7370_(world, pos, base, world.f_46443_);
		if (endGrass || endSapling || validBonemealTarget) {
			if (world instanceof ServerLevel serverLevel) {
				if (endGrass) {
					this.growVegetation(serverLevel, pos, base.m_60734_());
					serverLevel.m_46796_(2005, pos, 0);
				} else if (validBonemealTarget) {
					BonemealableBlock bonemeable = (BonemealableBlock)base.m_60734_();
					// The block's random check gates its growth call, but level event 2005 fires
					// either way.
					if (bonemeable.m_214167_(world, serverLevel.f_46441_, pos, base)) {
						bonemeable.m_214148_(serverLevel, serverLevel.f_46441_, pos, base);
					}
					serverLevel.m_46796_(2005, pos, 0);
				}
				world.m_5594_(null, pos, SoundEvents.f_144074_, SoundSource.BLOCKS, 1F, 1F);
				// With no player, or a player whose abilities flag f_35937_ is false, one item is
				// used up.
				if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
					context.m_43722_().m_41774_(1);
				}
			}
			return InteractionResult.m_19078_(world.f_46443_);
		}
		return InteractionResult.PASS;
	}

	/**
	 * Makes 128 attempts; attempt i walks i / 16 steps, so attempts 0 to 15 try right above
	 * position and 112 to 127 walk 7 steps.
	 */
	private void growVegetation(ServerLevel world, BlockPos position, Block block) {
		BlockState tallGrass;
		BlockState flowers;
		BlockState other;
		// Any block other than lunar or snare grass gets the plain end set.
		if (block == ModBlocks.END_LUNAR_GRASS.get()) {
			tallGrass = ModBlocks.END_LUNAR_TALL_GRASS.get().m_49966_();
			flowers = ModBlocks.END_LIGHT_FLOWER.get().m_49966_();
			other = ModBlocks.END_MOONSHINE.get().m_49966_();

		} else if (block == ModBlocks.END_SNARE_GRASS.get()) {
			tallGrass = ModBlocks.END_SNARE_TALL_GRASS.get().m_49966_();
			flowers = ModBlocks.END_SNARE_BELLS.get().m_49966_();
			other = ModBlocks.END_CELL.get().m_49966_();
		} else {
			tallGrass = ModBlocks.END_TALL_GRASS.get().m_49966_();
			flowers = ModBlocks.END_GLOW.get().m_49966_();
			other = ModBlocks.END_WYRM_ROOTS.get().m_49966_();
		}
		RandomSource random = world.f_46441_;
		for (int i = 0; i < 128; i++) {
			BlockPos placement = position;
			for (int j = 0; j < i / 16; j++) {
				// Steps accumulate; y is (a-1)*b/2 with a and b in 0..2, which truncates to 0
				// except -1 or 1 when b is 2, so y moves in only 2 of 9 rolls.
				placement = placement.m_7918_(
						random.m_188503_(3) - 1,
						(random.m_188503_(3) - 1) * random.m_188503_(3) / 2,
						random.m_188503_(3) - 1);
				BlockState state = world.m_8055_(placement);
				// Leaving the clicked grass type, or a block above that passes m_60838_, drops the
				// attempt.
				if (state.m_60734_() != block || world.m_8055_(placement.m_7494_()).m_60838_(world, placement.m_7494_())) {
					placement = null;
					break;
				}
			}
			if (placement != null) {
				placement = placement.m_7494_();
				if (world.m_46859_(placement)) {
					BlockState vegetation = null;
					// Roll 0 gives flowers, 1 gives other, 2 to 9 give tall grass: 10%, 10% and
					// 80%.
					switch (random.m_188503_(10)) {
						case 0:
							vegetation = flowers;
							break;
						case 1:
							vegetation = other;
							break;
						default:
							vegetation = tallGrass;
							break;
					}
					// Placed only if the state's own check at that spot passes.
					if (vegetation.m_60710_(world, placement)) {
						world.m_7731_(placement, vegetation, 3);
					}
				}
			}
		}
	}
}
