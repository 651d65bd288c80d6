/*
 * Defines a mob that fights only once provoked. m_8099_ gives it wandering and looking goals and a
 * melee attack, but its only target goal is HurtByTargetGoal. When it hits something, m_7327_
 * starts a 10-tick attackTimer and broadcasts event byte 4. m_7822_ restarts the same timer where
 * that byte arrives, and m_8107_ counts it down, so both copies of the entity report the same
 * value through getAttackTimer.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Small creature that leaves everyone alone until hurt, then strikes back at its attacker.
 */
public class EntityLunaling extends PathfinderMob {
    /**
     * Ticks left in the attack swing: 10 right after a hit or a received byte 4, then down to 0
     * when idle. It never goes negative, because m_8107_ only decrements while it is positive.
     */
    private int attackTimer;

    public EntityLunaling(EntityType<? extends EntityLunaling> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed 1.2 is faster than the 0.8 used by the stroll goal at 5, so the mob closes in
        // quickly once HurtByTargetGoal supplies a target.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Only a hurt lunaling gets a target, so it never starts a fight.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The timer is set before super.m_7327_ runs, so the swing starts whatever the hit
        // returns.
        this.attackTimer = 10;
        this.m_9236_().m_7605_(this, (byte) 4);
        return super.m_7327_(target);
    }

    @Override
    public void m_7822_(byte id) {
        // Only byte 4 is consumed here; every other id goes to super so inherited entity events
        // keep working.
        if (id == 4) this.attackTimer = 10;
        else super.m_7822_(id);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.attackTimer > 0) this.attackTimer--;
    }

    public int getAttackTimer() { return this.attackTimer; }

    @Nullable
    @Override
    protected SoundEvent m_7515_() { return ModSounds.ENDBOB_IDLE.get(); }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return ModSounds.ENDBOB_HURT.get(); }

    @Override
    protected SoundEvent m_5592_() { return ModSounds.ENDBOB_DEATH.get(); }

    @Override
    protected float m_6121_() { return 0.35F; }

    @Override
    public float m_6100_() { return 1.5F; }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/lunaling"); }
}
