package fluke.stygian.world.feature;

import fluke.stygian.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

/**
 * Checks whether a position holds the mod's End acid block.
 */
final class ModFluidsCompat {
	/**
	 * Static helper only. The private constructor blocks instantiation.
	 */
	private ModFluidsCompat() { }

	static boolean isAcid(WorldGenLevel level, BlockPos pos) {
		return level.m_8055_(pos).m_60713_(ModBlocks.END_ACID.get());
	}
}
