// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a block shape as a list of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    /** The boxes (stub-only; the game's toAabbs). */
    public List<AABB> boxes() { return boxes; }
    /** isEmpty */
    public boolean m_83281_() { return boxes.isEmpty(); }
}
