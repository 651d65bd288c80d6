// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): base of the goals that choose a mob's target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    protected LivingEntity f_26137_;

    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; f_26136_ = mustSee; }

    /** Keeps the target while it can be attacked, is within follow range and (if required) in sight. */
    @Override
    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : f_26137_;
        double r = f_26135_.m_21133_(Attributes.f_22277_);
        return canAttack(f_26135_, t) && f_26135_.m_20280_(t) <= r * r && (!f_26136_ || f_26135_.m_21574_().m_148306_(t));
    }
    @Override public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }

    /** Stub-only: alive, not the mob itself, not its ally, not a creative or spectating player. */
    public static boolean canAttack(Mob mob, LivingEntity t) {
        return t != null && t != mob && t.m_6084_() && !mob.m_7307_(t) && !(t instanceof Player p && (p.m_7500_() || p.m_5833_()));
    }
}
