/*
 * Defines a hostile mob that picks targets through its target goals and shoots EntityBlastlingBall
 * projectiles through a ranged goal. The anonymous ranged goal switches the aiming flag on and
 * off, and each shot restarts a 10-tick attackTimer. m_8107_ combines the two into the synched
 * ARMS_RAISED value that isArmsRaised() exposes. The byte 4 sent after each shot is handled in
 * m_7822_ by the same timer restart, so getAttackTimer() counts down there too.
 */
package fluke.stygian.entity;

import fluke.stygian.entity.projectiles.EntityBlastlingBall;
import fluke.stygian.util.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.phys.Vec3;

/**
 * Ranged monster that raises its arms while it aims and fires blastling balls at its target.
 */
public class EntityBlastling extends Monster implements RangedAttackMob {
    /**
     * The synched flag that isArmsRaised() reads; it is written only in m_8107_, on the side where
     * f_46443_ is false.
     */
    private static final EntityDataAccessor<Boolean> ARMS_RAISED = SynchedEntityData.m_135353_(EntityBlastling.class, EntityDataSerializers.f_135035_);
    /**
     * Counts down by one per m_8107_ call, from 10 to 0, and never goes below 0.
     */
    private int attackTimer;
    /**
     * A plain field, not synched data, so it changes only where the ranged goal runs.
     */
    private boolean aiming;

    public EntityBlastling(EntityType<? extends EntityBlastling> type, Level level) {
        super(type, level);
        this.f_21364_ = 6;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // ARMS_RAISED must be defined here, with false as its start value, before setArmsRaised or
        // isArmsRaised can use it.
        this.f_19804_.m_135372_(ARMS_RAISED, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The ranged goal runs while there is a target; m_8107_ turns that into the raised arms.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 30, 16.0F) {
            @Override public void m_8056_() { super.m_8056_(); EntityBlastling.this.aiming = true; }
            @Override public void m_8041_() { super.m_8041_(); EntityBlastling.this.aiming = false; }
        });
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // The target goals are tried in priority order: first whoever hurt the blastling, then the
        // nearest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Each m_22268_ call sets one attribute on the builder returned by Monster.m_33035_,
        // replacing whatever value that builder held for it.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.27D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    public void m_6504_(LivingEntity target, float distFactor) {
        // A new ball is built for each shot, so BLASTLING_BALL must already be registered when the
        // first shot fires.
        EntityBlastlingBall ball = new EntityBlastlingBall(ModEntities.BLASTLING_BALL.get(), this.m_9236_());
        // The owner is skipped by the ball and credited with its damage.
        ball.m_5602_(this);
        // The ball starts three quarters of the way up the blastling rather than at its feet.
        ball.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.75D, this.m_20189_());
        // Straight at the middle of the target at the dispenser's speed, since the ball has no gravity.
        Vec3 aim = new Vec3(target.m_20185_() - ball.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5D - ball.m_20186_(), target.m_20189_() - ball.m_20189_());
        // The ball's speed is 1.1 whatever the distance: an offset of (3, 4, 0) gives a velocity
        // of (0.66, 0.88, 0).
        ball.m_20256_(aim.m_82541_().m_82490_(1.1D));
        this.m_9236_().m_7967_(ball);
        this.m_5496_(ModSounds.BLASTLING_SHOOT.get(), 1.0F, 1.3F);
        // The restart drops the arms in m_8107_ for the next ten calls.
        this.attackTimer = 10;
        // Byte 4 is the id that m_7822_ turns back into the same 10-tick restart.
        this.m_9236_().m_7605_(this, (byte) 4);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.attackTimer > 0) this.attackTimer--;
        // Arms are held up while aiming and drop for the swing that follows each shot.
        if (!this.m_9236_().f_46443_) this.setArmsRaised(this.aiming && this.attackTimer == 0);
    }

    @Override
    public void m_7822_(byte id) {
        // Every other id goes to super, so the base class still handles its own events.
        if (id == 4) this.attackTimer = 10;
        else super.m_7822_(id);
    }

    public int getAttackTimer() { return this.attackTimer; }

    /**
     * Reads the synched value rather than aiming, so it returns whatever m_8107_ last wrote.
     */
    public boolean isArmsRaised() { return this.f_19804_.m_135370_(ARMS_RAISED); }

    private void setArmsRaised(boolean raised) { this.f_19804_.m_135381_(ARMS_RAISED, raised); }

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12423_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12381_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12424_; }

    @Override
    public float m_6100_() { return 0.8F; }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/blastling"); }
}
