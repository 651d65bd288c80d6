/*
 * Defines a passive PathfinderMob that floats, panics, strolls and looks around. Its distinctive
 * rule is a shared alarm: when damage lands and f_46443_ is false, every EntityEndbob in a box
 * grown by 16, 8 and 16 around it whose m_21188_ is still null receives the damage source's living
 * entity through m_6703_. On the side where f_46443_ is true, each m_8107_ call emits two
 * particles spread over the body. Sounds come from ModSounds, except the step sound, which comes
 * from SoundEvents.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class EntityEndbob extends PathfinderMob
{
    public EntityEndbob(EntityType<? extends EntityEndbob> type, Level level)
    {
        super(type, level);
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    // nearby endbobs that have not been hurt yet remember the attacker
    private void alertFellowEndbobs(DamageSource source)
    {
        // The vertical reach is half the horizontal reach, giving a flat search box.
        double range = 16.0D;
        AABB area = this.m_20191_().m_82377_(range, 8.0D, range);
        List<EntityEndbob> list = this.m_9236_().m_45976_(EntityEndbob.class, area);
        for (EntityEndbob other : list)
        {
            // The source is checked once per candidate. If m_7639_ is not a LivingEntity,
            // including when it is null because instanceof fails on null, no endbob is changed.
            // Endbobs that already hold a value are left as they are.
            if (other.m_21188_() == null && source.m_7639_() instanceof LivingEntity le)
            {
                other.m_6703_(le);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        // Rejected sources return before super, so they never trigger an alert.
        if (m_6673_(source))
        {
            return false;
        }
        boolean hurt = super.m_6469_(source, amount);
        // The alert goes out only when super reports that damage was taken, and only when f_46443_
        // is false.
        if (hurt && !this.m_9236_().f_46443_)
        {
            this.alertFellowEndbobs(source);
        }
        return hurt;
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        if (this.m_9236_().f_46443_)
        {
            // Each coordinate uses its own random draw, centred by subtracting 0.5 before scaling.
            // Example: a draw of 0.75 with width 0.6 gives an x offset of +0.15. The y term always
            // subtracts 0.25, so particles can start slightly below the feet.
            for (int i = 0; i < 2; i++)
            {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_() - 0.25D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        (this.f_19796_.m_188500_() - 0.5D) * 2D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2D);
            }
        }
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size)
    {
        // Returns 0.5 regardless of pose or dimensions.
        return 0.5F;
    }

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
    protected void m_7355_(BlockPos pos, BlockState state)
    {
        // Replaces the block-dependent step sound with one fixed sound, passing 0.05 and 1.5 as
        // its two float arguments.
        this.m_5496_(SoundEvents.f_11852_, 0.05F, 1.5F);
    }

    @Nullable
    @Override
    protected ResourceLocation m_7582_()
    {
        // Builds a new ResourceLocation on each call.
        return new ResourceLocation("stygianend", "entities/endbob");
    }
}
