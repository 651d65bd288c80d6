// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): now and then targets the nearest attackable entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected LivingEntity f_26050_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) {
        super(mob, mustSee);
        f_26048_ = type;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** One tick in ten, looks through a box of follow range (4 up and down). */
    @Override
    public boolean m_8036_() {
        if (f_26135_.m_217043_().m_188503_(10) != 0) return false;
        double r = f_26135_.m_21133_(Attributes.f_22277_);
        f_26050_ = null;
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(r, 4, r), e -> canAttack(f_26135_, e) && (!f_26136_ || f_26135_.m_21574_().m_148306_(e))))
            if (f_26050_ == null || f_26135_.m_20280_(e) < f_26135_.m_20280_(f_26050_)) f_26050_ = e;
        return f_26050_ != null;
    }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26050_); f_26137_ = f_26050_; }
}
