// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a fluid type; its subclasses say which states are sources and how much fluid they hold.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);
    /** defaultFluidState */
    public FluidState m_76145_() { return defaultState; }
    /** isSource */
    public boolean m_7444_(FluidState state) { return false; }
    /** getAmount */
    public int m_7430_(FluidState state) { return 0; }
}
