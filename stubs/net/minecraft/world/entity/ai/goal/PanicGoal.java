// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): runs to a random nearby spot while the mob remembers an attacker.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    protected final double f_25685_;
    private double x, z;

    public PanicGoal(PathfinderMob mob, double speed) { f_25684_ = mob; f_25685_ = speed; m_7021_(EnumSet.of(Flag.MOVE)); }
    @Override
    public boolean m_8036_() {
        if (f_25684_.m_21188_() == null) return false;
        x = f_25684_.m_20185_() + f_25684_.m_217043_().m_188503_(11) - 5;
        z = f_25684_.m_20189_() + f_25684_.m_217043_().m_188503_(11) - 5;
        return true;
    }
    @Override public void m_8056_() { f_25684_.m_21573_().m_26519_(x, f_25684_.m_20186_(), z, f_25685_); }
    @Override public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
}
