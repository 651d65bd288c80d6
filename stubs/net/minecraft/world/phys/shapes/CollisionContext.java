// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): who a shape is asked for (nobody in particular in the stand-in).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};
    /** empty */
    static CollisionContext m_82749_() { return EMPTY; }
}
