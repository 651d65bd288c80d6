// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): keeps a ranged mob in range and in sight of its target and makes it attack at an interval growing with distance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob shooter;
    private final double speed;
    private final int minInterval, maxInterval;
    private final float radius;
    private int attackTime = -1, seeTime;

    public RangedAttackGoal(RangedAttackMob shooter, double speed, int interval, float radius) { this(shooter, speed, interval, interval, radius); }
    public RangedAttackGoal(RangedAttackMob shooter, double speed, int minInterval, int maxInterval, float radius) {
        if (!(shooter instanceof Mob m)) throw new IllegalArgumentException("the shooter must be a Mob");
        this.mob = m; this.shooter = shooter; this.speed = speed; this.minInterval = minInterval; this.maxInterval = maxInterval; this.radius = radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * Continuing falls back to this same check here, while Minecraft also keeps the goal going
     * while the target is alive and navigation is unfinished.
     */
    @Override public boolean m_8036_() { return TargetGoal.canAttack(mob, mob.m_5448_()); }
    @Override public void m_8041_() { seeTime = 0; attackTime = -1; mob.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        double d = mob.m_20280_(t);
        boolean seen = mob.m_21574_().m_148306_(t);
        seeTime = seen ? seeTime + 1 : 0;
        if (d <= radius * radius && seeTime >= 5) mob.m_21573_().m_26573_(); else mob.m_21573_().m_5624_(t, speed);
        mob.m_21563_().m_24960_(t, 30.0F, 30.0F);
        float f = (float) Math.sqrt(d) / radius;
        if (--attackTime == 0) {
            if (!seen) return;
            shooter.m_6504_(t, Mth.m_14036_(f, 0.1F, 1.0F));
            attackTime = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        } else if (attackTime < 0) attackTime = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
    }
}
