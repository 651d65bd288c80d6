/*
 * Defines a heavy ranged monster that throws EntityThrowdableBone projectiles at players or at
 * whoever hurt it. RangedAttackGoal calls m_6504_, which spawns, aims and launches a bone, then
 * starts a 10-tick attackTimer and broadcasts event byte 4. m_7822_ restarts the same timer when
 * that byte arrives, m_8107_ counts it down on each call, and getAttackTimer exposes the current
 * value.
 */
package fluke.stygian.entity;

import fluke.stygian.entity.projectiles.EntityThrowdableBone;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Large, rare monster that hurls bones at its target; each throw swings its arms (attack timer).
 */
public class EntitySupaika extends Monster implements RangedAttackMob {
    /**
     * Counts from 10 down to 0 after each throw; m_8107_ stops at 0, so it never goes negative.
     */
    private int attackTimer;

    public EntitySupaika(EntityType<? extends EntitySupaika> type, Level level) {
        super(type, level);
        this.f_21364_ = 15;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Move speed 1.0, 40 ticks between throws and a 20-block radius, wider than the
        // snareling's 12.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 40, 20.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.6D);
    }

    @Override
    public void m_6504_(LivingEntity target, float distFactor) {
        EntityThrowdableBone bone = new EntityThrowdableBone(ModEntities.THROWDABLE_BONE.get(), this.m_9236_());
        bone.m_5602_(this);
        bone.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.8D, this.m_20189_());
        double dx = target.m_20185_() - bone.m_20185_();
        double dz = target.m_20189_() - bone.m_20189_();
        // The bone falls, so it is thrown higher the farther the target stands (as the end skeleton aims).
        double dy = target.m_20186_() + target.m_20206_() * 0.5D - bone.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2D;
        // Normalising and then scaling by 1.2 fixes the launch speed; the lift of 0.2 per block is
        // twice the snareling's 0.1. Example: dx 6 and dz 8 give a horizontal distance of 10,
        // which adds 2.0. With the target's middle level with the bone, the vector (6, 2, 8) has
        // length about 10.20, and the velocity becomes about (0.706, 0.235, 0.941).
        bone.m_20256_(new Vec3(dx, dy, dz).m_82541_().m_82490_(1.2D));
        this.m_9236_().m_7967_(bone);
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 0.5F);
        // The throw plays the arm swing on both sides, as a melee hit does for the watchling.
        this.attackTimer = 10;
        // Byte 4 is the id m_7822_ checks; changing one without the other leaves the receiving
        // side's timer at 0.
        this.m_9236_().m_7605_(this, (byte) 4);
    }

    @Override
    public void m_7822_(byte id) {
        // Only id 4 is handled here; other ids reach super so inherited entity events still work.
        if (id == 4) this.attackTimer = 10;
        else super.m_7822_(id);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.attackTimer > 0) this.attackTimer--;
    }

    public int getAttackTimer() { return this.attackTimer; }

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12423_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12381_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12424_; }

    @Override
    public float m_6100_() { return 0.5F; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Position and block state are ignored, so every step plays the same sound at volume 0.4
        // and pitch 0.5.
        this.m_5496_(SoundEvents.f_12383_, 0.4F, 0.5F);
    }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/supaika"); }
}
