// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): chases the target and hits it when in reach, at most once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speed;
    private final boolean followUnseen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) {
        f_25540_ = mob; this.speed = speed; this.followUnseen = followUnseen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean m_8036_() { return TargetGoal.canAttack(f_25540_, f_25540_.m_5448_()); }
    @Override public void m_8056_() { f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speed); ticksUntilNextAttack = 0; }
    @Override public void m_8041_() { f_25540_.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        LivingEntity t = f_25540_.m_5448_();
        if (t == null) return;
        f_25540_.m_21563_().m_24960_(t, 30.0F, 30.0F);
        // The stub re-aims the path every tick, while Minecraft repaths only every few ticks.
        if (followUnseen || f_25540_.m_21574_().m_148306_(t)) f_25540_.m_21573_().m_5624_(t, speed);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(t, f_25540_.m_20280_(t));
    }
    protected void m_6739_(LivingEntity enemy, double distSqr) {
        // Unlike Minecraft, this stub does not swing the main hand before the hit.
        if (distSqr <= m_6639_(enemy) && ticksUntilNextAttack <= 0) { ticksUntilNextAttack = 20; f_25540_.m_7327_(enemy); }
    }
    protected double m_6639_(LivingEntity enemy) { double w = f_25540_.m_20205_() * 2.0F; return w * w + enemy.m_20205_(); }
}
