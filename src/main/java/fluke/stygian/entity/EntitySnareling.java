/*
 * Defines a ranged monster that keeps its distance and fires EntitySnarelingBall projectiles. A
 * RangedAttackGoal drives the attack and calls back into m_6504_, which builds, aims and launches
 * each ball. The anonymous subclass of that goal also flips the SPINNING flag when it starts and
 * stops. SPINNING lives in the synced entity data registered in m_8097_, so isSpinning reports the
 * same state on both sides, while setSpinning stays private to the goal.
 */
package fluke.stygian.entity;

import fluke.stygian.entity.projectiles.EntitySnarelingBall;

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
 * Ranged monster that spins its arms while it winds up and lobs slowing globs at its target.
 */
public class EntitySnareling extends Monster implements RangedAttackMob {
    /**
     * Boolean slot in the synced entity data, keyed to this class; it must be given its default in
     * m_8097_ before it is read or written.
     */
    private static final EntityDataAccessor<Boolean> SPINNING = SynchedEntityData.m_135353_(EntitySnareling.class, EntityDataSerializers.f_135035_);

    public EntitySnareling(EntityType<? extends EntitySnareling> type, Level level) {
        super(type, level);
        this.f_21364_ = 6;
    }

    @Override
    protected void m_8097_() {
        // super runs first so the inherited data slots are defined before SPINNING is added with
        // false.
        super.m_8097_();
        this.f_19804_.m_135372_(SPINNING, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Spinning lasts exactly as long as the throwing goal runs.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 0.9D, 40, 12.0F) {
            // Each override calls super first, so the goal's own start and stop logic still runs
            // before the flag changes.
            @Override public void m_8056_() { super.m_8056_(); EntitySnareling.this.setSpinning(true); }
            @Override public void m_8041_() { super.m_8041_(); EntitySnareling.this.setSpinning(false); }
        });
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    @Override
    public void m_6504_(LivingEntity target, float distFactor) {
        EntitySnarelingBall ball = new EntitySnarelingBall(ModEntities.SNARELING_BALL.get(), this.m_9236_());
        ball.m_5602_(this);
        // The ball starts at the mob's x and z, raised by 0.8 times m_20206_, and dx and dz are
        // then measured from that point.
        ball.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.8D, this.m_20189_());
        double dx = target.m_20185_() - ball.m_20185_();
        double dz = target.m_20189_() - ball.m_20189_();
        // The glob falls a little, so it is aimed higher the farther the target stands.
        double dy = target.m_20186_() + target.m_20206_() * 0.5D - ball.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.1D;
        // Normalising and then scaling by 0.9 fixes the launch speed at 0.9 whatever the distance;
        // only the direction depends on the target. Example: dx 6 and dz 8 give a horizontal
        // distance of 10, which adds 1.0 to dy. If the target's middle is level with the ball, dy
        // is 1.0, the vector (6, 1, 8) has length about 10.05, and the velocity becomes about
        // (0.537, 0.090, 0.716).
        ball.m_20256_(new Vec3(dx, dy, dz).m_82541_().m_82490_(0.9D));
        this.m_9236_().m_7967_(ball);
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 0.6F);
    }

    public boolean isSpinning() { return this.f_19804_.m_135370_(SPINNING); }

    private void setSpinning(boolean spinning) { this.f_19804_.m_135381_(SPINNING, spinning); }

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12423_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12381_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12424_; }

    @Override
    public float m_6100_() { return 0.6F; }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/snareling"); }
}
