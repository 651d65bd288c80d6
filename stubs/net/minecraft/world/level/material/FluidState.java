// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the fluid in a block.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid fluid;
    FluidState(Fluid fluid) { this.fluid = fluid; }
    /** is */
    public boolean m_192917_(Fluid f) { return fluid == f; }
    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) { return !m_76178_() && FluidTags.contains(tag, fluid); }
    /** isEmpty */
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }
    /** isSource */
    public boolean m_76170_() { return fluid.m_7444_(this); }
    /** getAmount */
    public int m_76186_() { return fluid.m_7430_(this); }
}
