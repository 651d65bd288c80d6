/*
 * Defines a Monster with a synced integer VARIANT, chosen at spawn from the biome key: 1 for
 * bacterial_valley, otherwise 0. The value is saved and restored under the tag key Variant.
 * m_8107_ emits particles on one in four calls when f_46443_ is true. When f_46443_ is false and
 * m_6060_ is true, it deals the mob 1 damage and makes a random EndermanlikeTeleport attempt.
 * After damage is taken, a one-in-twenty roll teleports it toward a living source, with up to 16
 * tries, or randomly otherwise. m_7327_ and m_7822_ both set attackTimer to 10 through entity
 * event 4; m_8107_ counts it down and getAttackTimer exposes it.
 */
package fluke.stygian.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class EntityGluttermite extends Monster
{
    /**
     * Created once for the class; m_8097_ must register it with default 0 before getVariant or
     * setVariant can read or write it.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(EntityGluttermite.class, EntityDataSerializers.f_135028_);

    /**
     * Set to 10 by an attack or by event 4, reduced by one each m_8107_ call and never taken below
     * 0.
     */
    private int attackTimer;

    public EntityGluttermite(EntityType<? extends EntityGluttermite> type, Level level)
    {
        super(type, level);
        this.f_21364_ = 3;
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // super runs first so inherited data is defined before VARIANT is added.
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    @Override
    protected void m_8099_()
    {
        // Priorities run from 1 to 7 and smaller numbers win when goals compete, so floating
        // outranks melee at 2 and strolling at 5.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Retaliation at priority 1 comes ahead of hunting the nearest Player at priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22281_, 3.5D)
                .m_22268_(Attributes.f_22277_, 21D);
    }

    public int getVariant()
    {
        return this.f_19804_.m_135370_(VARIANT);
    }

    /**
     * Stores any int without a range check, so values other than 0 and 1 can arrive from saved
     * data.
     */
    public void setVariant(int variant)
    {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag)
    {
        // super runs first, and its result is returned unchanged after the variant is set.
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);

        // Variant depends on the biome the mob spawns in
        ResourceLocation biomeKey = level.m_9598_().m_175515_(Registries.f_256952_).m_7981_(level.m_204166_(this.m_20183_()).m_203334_());
        // Stays 0 if the biome lookup yields null or any other name; only an exact
        // bacterial_valley match gives 1.
        int variant = 0;
        if (biomeKey != null && biomeKey.m_135815_().equals("bacterial_valley"))
        {
            variant = 1;
        }
        this.setVariant(variant);
        return data;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size)
    {
        return 0.25F;
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();

        if (this.m_9236_().f_46443_)
        {
            // occasional ambient particles
            if (this.f_19796_.m_188503_(4) == 0)
            {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_() - 0.25D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        (this.f_19796_.m_188500_() - 0.5D) * 2D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2D);
            }
        }

        // Repeats on every call while m_6060_ holds. Because m_6469_ is this class's override, the
        // 1 damage dealt here can also hit the one-in-twenty teleport roll below.
        if (!this.m_9236_().f_46443_ && this.m_6060_())
        {
            this.m_6469_(this.m_269291_().m_269387_(), 1.0F);
            EndermanlikeTeleport.teleportRandomly(this);
        }

        if (this.attackTimer > 0)
        {
            this.attackTimer--;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        if (m_6673_(source))
        {
            return false;
        }
        boolean hurt = super.m_6469_(source, amount);
        // The roll happens only after super confirms the damage; m_188503_(20) == 0 picks one
        // outcome out of 20.
        if (hurt && !this.m_9236_().f_46443_ && this.f_19796_.m_188503_(20) == 0)
        {
            Entity e = source.m_7639_();
            if (e instanceof LivingEntity)
            {
                // Stops at the first teleportTowards that returns true; if all 16 tries return
                // false, the mob stays where it is.
                for (int i = 0; i < 16; i++)
                {
                    if (EndermanlikeTeleport.teleportTowards(this, e)) break;
                }
            }
            else
            {
                // A source that is not a LivingEntity gets a single random attempt instead of the
                // targeted loop.
                EndermanlikeTeleport.teleportRandomly(this);
            }
        }
        return hurt;
    }

    // Attack animation trigger, mirrored to clients through entity event 4
    @Override
    public boolean m_7327_(Entity target)
    {
        // The timer is set before super, so it restarts at 10 whether or not the hit succeeds.
        this.attackTimer = 10;
        this.m_9236_().m_7605_(this, (byte)4);
        return super.m_7327_(target);
    }

    @Override
    public void m_7822_(byte id)
    {
        // Only id 4 is handled here; every other id goes to super so inherited events keep
        // working.
        if (id == 4)
        {
            this.attackTimer = 10;
        }
        else
        {
            super.m_7822_(id);
        }
    }

    /**
     * Reads the current countdown, from 10 down to 0.
     */
    public int getAttackTimer()
    {
        return this.attackTimer;
    }

    @Override
    public MobType m_6336_()
    {
        return MobType.f_21642_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_()
    {
        return SoundEvents.f_12419_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source)
    {
        return SoundEvents.f_12421_;
    }

    @Override
    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_12420_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state)
    {
        // Fixed step sound with 0.15 and 1.0 as its two float arguments, whatever the block.
        this.m_5496_(SoundEvents.f_12422_, 0.15F, 1.0F);
    }

    @Nullable
    @Override
    protected ResourceLocation m_7582_()
    {
        return new ResourceLocation("stygianend", "entities/gluttermite");
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        // Written under the same Variant key that m_7378_ reads back.
        compound.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Passes the loaded value straight into setVariant, so the synced VARIANT matches the
        // saved data.
        this.setVariant(compound.m_128451_("Variant"));
    }
}
