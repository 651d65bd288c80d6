/*
 * A projectile that applies DAMAGE to the entity it hits and gives a living one a 200-tick effect
 * at amplifier 1. Any impact, when f_46443_ is false, also leaves an area cloud with the same
 * effect. While f_46443_ is set, each tick draws two jittered trail particles. The impact plays
 * the landing sound and sends event byte 3, which m_7822_ turns into 12 particles, then calls
 * m_146870_.
 */
package fluke.stygian.entity.projectiles;

import fluke.stygian.util.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntitySnarelingBall extends ThrowableProjectile {
    private static final float DAMAGE = 5.5f;

    public EntitySnarelingBall(EntityType<? extends EntitySnarelingBall> type, Level level) {
        super(type, level);
        // Scales whatever velocity the entity has at construction to 80%.
        this.m_20256_(this.m_20184_().m_82490_(0.8));
    }

    @Override protected void m_8097_() {}
    @Override protected float m_7139_() { return 0.01F; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            for (int j = 0; j < 2; j++) {
                // Each offset is (sample - 0.5) * 0.2, so a sample in 0..1 places the particle
                // within 0.1 of the ball on each axis.
                this.m_9236_().m_7106_(ParticleTypes.f_123753_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.2,
                    this.m_20186_() + (this.f_19796_.m_188500_() - 0.5) * 0.2,
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.2, 0, 0, 0);
            }
        }
        if (this.f_19797_ > 200) this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.createLingeringEffect();
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.SNARELING_GLOB_LAND.get(), this.m_5720_(), 1.0F, 1.0F + this.f_19796_.m_188501_() * 0.2F);
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }

    @Override protected void m_5790_(EntityHitResult result) {
        // The owner is skipped, so the glob never hurts the entity m_19749_ returns.
        if (result.m_82443_() == this.m_19749_()) return;
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), DAMAGE);
        // Damage applies to any hit entity, but only a LivingEntity also gets the effect.
        if (result.m_82443_() instanceof LivingEntity entity) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));
        }
    }

    @Override protected void m_8060_(BlockHitResult result) {}

    private void createLingeringEffect() {
        // The cloud starts at the ball's position. Its owner is set only when m_19749_ returns a
        // LivingEntity.
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        if (this.m_19749_() instanceof LivingEntity entity) {
			cloud.m_19718_(entity);
		}
        cloud.m_19712_(2.5f);
        cloud.m_19738_(-0.5f);
        cloud.m_19740_(10);
        cloud.m_19734_(160);
        // The value passed is the negative ratio of m_19743_() to m_19748_(). For example, 2.5
        // over 160 gives about -0.0156.
        cloud.m_19732_(-cloud.m_19743_() / cloud.m_19748_());
        cloud.m_19714_(0xDBE64E);
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));
        // The cloud is added to the level only after all of its settings are made.
        this.m_9236_().m_7967_(cloud);
    }

    @Override public void m_7822_(byte id) {
        if (id == 3) {
            // Each of the 12 particles gets its own velocity, with an m_188583_ sample times 0.1
            // per axis.
            for (int i = 0; i < 12; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123753_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    this.f_19796_.m_188583_() * 0.1, this.f_19796_.m_188583_() * 0.1, this.f_19796_.m_188583_() * 0.1);
            }
        }
    }
}
