// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): now and then walks to a random spot within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25728_;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { f_25725_ = mob; f_25728_ = speed; m_7021_(EnumSet.of(Flag.MOVE)); }
    @Override public boolean m_8036_() { return f_25725_.m_217043_().m_188503_(120) == 0; }
    @Override public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_(); }
    @Override
    public void m_8056_() {
        // The spot is within 10 blocks at the mob's current height, with no check for water or
        // footing, unlike Minecraft, which picks its spot through its random-position helpers.
        f_25725_.m_21573_().m_26519_(f_25725_.m_20185_() + f_25725_.m_217043_().m_188503_(21) - 10, f_25725_.m_20186_(),
                f_25725_.m_20189_() + f_25725_.m_217043_().m_188503_(21) - 10, f_25728_);
    }
    @Override public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
