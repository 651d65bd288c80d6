// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a fluid that flows; its only states are a full source and a flowing one at level 7 (no flowing in the stand-in).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    @Override public int m_7430_(FluidState state) { return m_7444_(state) ? 8 : 7; }
}
