/*
 * A thrown projectile that applies DAMAGE to any hit entity other than the one m_19749_ returns.
 * While the level's f_46443_ is set, each tick spawns two pairs of trail particles. Otherwise an
 * impact plays the landing sound, broadcasts event byte 3 and calls m_146870_. m_7822_ turns byte
 * 3 into a burst of 15 particle pairs. m_146870_ is also called once f_19797_ passes 200, so a
 * ball that never lands still ends.
 */
package fluke.stygian.entity.projectiles;

import fluke.stygian.util.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityBlastlingBall extends ThrowableProjectile {
    private static final float DAMAGE = 4.0f;

    public EntityBlastlingBall(EntityType<? extends EntityBlastlingBall> type, Level level) {
        super(type, level);
    }

    @Override protected void m_8097_() {}
    @Override protected float m_7139_() { return 0.0f; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            for (int j = 0; j < 2; j++) {
                // t is 0 and then 0.25, so the second pair sits a quarter of the velocity ahead of
                // the first. The first particle of each pair moves against the velocity, with an
                // extra 0.2 upward.
                double t = j / 4.0;
                this.m_9236_().m_7106_(ParticleTypes.f_123760_,
                    this.m_20185_() + this.m_20184_().f_82479_ * t,
                    this.m_20186_() + this.m_20184_().f_82480_ * t,
                    this.m_20189_() + this.m_20184_().f_82481_ * t,
                    -this.m_20184_().f_82479_, -this.m_20184_().f_82480_ + 0.2, -this.m_20184_().f_82481_);
                this.m_9236_().m_7106_(ParticleTypes.f_123771_,
                    this.m_20185_() + this.m_20184_().f_82479_ * t,
                    this.m_20186_() + this.m_20184_().f_82480_ * t,
                    this.m_20189_() + this.m_20184_().f_82481_ * t, 0, 0, 0);
            }
        }
        if (this.f_19797_ > 200) this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The server branch runs after the superclass handling. Byte 3 must match the value
        // m_7822_ checks, or no burst appears.
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.BLASTLING_BULLET_LAND.get(), this.m_5720_(), 1.0F, 1.0F + this.f_19796_.m_188501_() * 0.2F);
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }

    @Override protected void m_5790_(EntityHitResult result) {
        // The owner is skipped, so the ball never hurts the entity m_19749_ returns.
        if (result.m_82443_() == this.m_19749_()) return;
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), DAMAGE);
    }

    /**
     * This is empty, so a block hit adds nothing beyond the sound, event and m_146870_ in m_6532_.
     */
    @Override protected void m_8060_(BlockHitResult result) {}

    @Override public void m_7822_(byte id) {
        if (id == 3) {
            for (int i = 0; i < 15; i++) {
                // Both particles of a pair share one random velocity, each axis being an m_188583_
                // sample times 0.02.
                double dx = this.f_19796_.m_188583_() * 0.02;
                double dy = this.f_19796_.m_188583_() * 0.02;
                double dz = this.f_19796_.m_188583_() * 0.02;
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_(), this.m_20189_(), dx, dy, dz);
                this.m_9236_().m_7106_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_(), this.m_20189_(), dx, dy, dz);
            }
        }
    }
}
