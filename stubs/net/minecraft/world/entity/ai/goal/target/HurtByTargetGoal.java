// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): targets whoever last hurt the mob, optionally alerting mobs of its kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) { alertSameType = true; return this; }

    /** A new hit by an attacker that can be attacked and is not of an ignored class. */
    @Override
    public boolean m_8036_() {
        LivingEntity a = f_26135_.m_21188_();
        if (a == null || f_26135_.m_21213_() == timestamp) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(a)) return false;
        return canAttack(f_26135_, a);
    }
    @Override
    public void m_8056_() {
        LivingEntity a = f_26135_.m_21188_();
        f_26135_.m_6710_(a);
        f_26137_ = a;
        timestamp = f_26135_.m_21213_();
        if (alertSameType) {
            double r = f_26135_.m_21133_(Attributes.f_22277_);
            for (Mob m : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(r, 10, r), m -> m != f_26135_ && m.m_5448_() == null && !m.m_7307_(a))) m.m_6710_(a);
        }
    }
}
