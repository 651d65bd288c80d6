// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);
    /** getFluidState */
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    /** getMaxLightLevel */
    default int m_7469_() { return 15; }
}
