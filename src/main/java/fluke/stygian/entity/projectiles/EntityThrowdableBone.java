package fluke.stygian.entity.projectiles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Bone thrown by the supaika: falls under the default gravity and deals DAMAGE to what it hits.
 */
public class EntityThrowdableBone extends ThrowableProjectile {
    private static final float DAMAGE = 6.0f;

    public EntityThrowdableBone(EntityType<? extends EntityThrowdableBone> type, Level level) {
        super(type, level);
    }

    @Override protected void m_8097_() {}

    @Override public void m_8119_() {
        super.m_8119_();
        // A miss does not stay in the world.
        if (this.f_19797_ > 200) this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Byte 3 shows the burst on clients through m_7822_.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12383_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.2F);
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }

    @Override protected void m_5790_(EntityHitResult result) {
        // The thrower takes no damage.
        if (result.m_82443_() == this.m_19749_()) return;
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), DAMAGE);
    }

    @Override public void m_7822_(byte id) {
        if (id == 3) {
            for (int i = 0; i < 8; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    this.f_19796_.m_188583_() * 0.05, this.f_19796_.m_188583_() * 0.05, this.f_19796_.m_188583_() * 0.05);
            }
        }
    }
}
