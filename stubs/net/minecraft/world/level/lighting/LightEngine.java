// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): light helpers (no lighting engine: block shapes do not shade faces).
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public final class LightEngine {
    /** getLightBlockInto: the light a neighbour blocks between two positions; without face shapes, its own light block */
    public static int m_284282_(BlockGetter level, BlockState from, BlockPos fromPos, BlockState to, BlockPos toPos, Direction dir, int lightBlock) { return lightBlock; }
}
