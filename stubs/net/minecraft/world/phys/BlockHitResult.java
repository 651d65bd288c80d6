// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a block hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { super(location); this.direction = direction; this.pos = pos; }
    /** getBlockPos */
    public BlockPos m_82425_() { return pos; }
    /** getDirection */
    public Direction m_82434_() { return direction; }
    @Override public Type m_6662_() { return Type.BLOCK; }
}
