// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): walks into range of the target and shoots it with a bow, a full draw every interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speed;
    private final int interval;
    private final float radiusSqr;
    private int attackTime;

    public RangedBowAttackGoal(T mob, double speed, int interval, float radius) {
        this.mob = mob; this.speed = speed; this.interval = interval; this.radiusSqr = radius * radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean m_8036_() { return TargetGoal.canAttack(mob, mob.m_5448_()); }
    /** A bow takes 20 ticks to draw. */
    @Override public void m_8056_() { attackTime = 20; }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        boolean seen = mob.m_21574_().m_148306_(t), near = mob.m_20280_(t) <= radiusSqr;
        if (seen && near) mob.m_21573_().m_26573_(); else mob.m_21573_().m_5624_(t, speed);
        mob.m_21563_().m_24960_(t, 30.0F, 30.0F);
        if (--attackTime <= 0 && seen && near) { mob.m_6504_(t, 1.0F); attackTime = interval; }
    }
}
