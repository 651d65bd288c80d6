/*
 * A hostile monster that chases and melee-attacks players and teleports through
 * EndermanlikeTeleport: at random when struck by one kind of damage source, when a per-tick check
 * holds, after one in ten hits, and after a successful hit as a child, and toward a living
 * attacker before taking damage. The IS_CHILD flag lives in synced data; setChild writes it, and
 * both setChild and the key-change override apply the matching speed. attackTimer starts at 10 on
 * each attack on both sides, the client learning of it through event byte 4, and counts down once
 * per m_8107_ call.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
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

public class EntityWatchling extends Monster {

    private static final EntityDataAccessor<Boolean> IS_CHILD = SynchedEntityData.m_135353_(EntityWatchling.class, EntityDataSerializers.f_135035_);
    /**
     * Stays at 0 until an attack or event 4 sets it to 10, then drops by one per m_8107_ call and
     * never goes below zero.
     */
    private int attackTimer;

    public EntityWatchling(EntityType<? extends EntityWatchling> type, Level level) {
        super(type, level);
        this.f_21364_ = 6;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IS_CHILD, false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win; the second selector first retaliates against whoever hurt it, then
        // seeks the nearest player.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 0.31 speed here must match the adult value in setScaleForAge, or an adult's speed
        // changes after its flag is first written.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.31D)
                .m_22268_(Attributes.f_22281_, 3.5D)
                .m_22268_(Attributes.f_22277_, 30.0D);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        spawnData = super.m_6518_(level, difficulty, spawnType, spawnData, tag);
        // A float below 0.1F, so about one spawn in ten becomes a child.
        if (this.f_19796_.m_188501_() < 0.1F) {
            this.setChild(true);
        }
        return spawnData;
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(IS_CHILD);
    }

    public void setChild(boolean isChild) {
        this.f_19804_.m_135381_(IS_CHILD, isChild);
        if (!this.m_9236_().f_46443_) {
            this.setScaleForAge(isChild);
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Reapplies the speed for whatever value IS_CHILD now holds, before passing the key to
        // super.
        if (IS_CHILD.equals(key)) {
            this.setScaleForAge(this.m_6162_());
        }
        super.m_7350_(key);
    }

    private void setScaleForAge(boolean isChild) {
        // A child moves at 0.4 against an adult's 0.31, about 29% faster.
        if (isChild) {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.4D);
        } else {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.31D);
        }
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return this.m_6162_() ? EntityDimensions.m_20395_(0.5F, 1.3F) : EntityDimensions.m_20395_(0.8F, 2.7F);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        return this.m_6162_() ? 0.95F : 2.1F;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.m_9236_().f_46443_) {
            // Two particles per call, each placed within half the width on x and z around the
            // entity, from 0.25 below its base to 0.25 below its top; with width 0.8 the offset
            // stays within ±0.4, and each moves downward with sideways speed in ±1.
            for (int i = 0; i < 2; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_() - 0.25D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        (this.f_19796_.m_188500_() - 0.5D) * 2.0D,
                        -this.f_19796_.m_188500_(),
                        (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            }
        }

        if (!this.m_9236_().f_46443_ && this.m_6060_()) {
            // The damage goes through this class's own m_6469_, so its teleport rules apply to it
            // too.
            this.m_6469_(this.m_269291_().m_269387_(), 1.0F);
            EndermanlikeTeleport.teleportRandomly(this);
        }

        if (this.attackTimer > 0) {
            this.attackTimer--;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A source that m_6673_ accepts is ignored outright.
        if (this.m_6673_(source)) {
            return false;
        }

        if (source.m_269014_()) {
            // Up to 64 tries, stopping at the first success; either way it returns false, so this
            // kind of source never deals damage.
            for (int i = 0; i < 64; i++) {
                if (EndermanlikeTeleport.teleportRandomly(this)) {
                    return false;
                }
            }
            return false;
        }

        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity) {
            // Up to 16 tries toward a living attacker, stopping at the first success; the damage
            // is still applied afterwards.
            for (int i = 0; i < 16; i++) {
                if (EndermanlikeTeleport.teleportTowards(this, attacker)) {
                    break;
                }
            }
        }

        boolean hit = super.m_6469_(source, amount);
        // m_188503_(10) gives 0 to 9, so one call in ten ends with a random teleport, whether or
        // not the hit landed.
        if (!this.m_9236_().f_46443_ && this.f_19796_.m_188503_(10) == 0) {
            EndermanlikeTeleport.teleportRandomly(this);
        }
        return hit;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The timer is set before event 4 is sent, so both sides count down from 10.
        this.attackTimer = 10;
        // Event 4 starts the attack animation on the client
        this.m_9236_().m_7605_(this, (byte) 4);
        boolean hit = super.m_7327_(target);
        // Pitch varies from 1.0 up to 1.2.
        this.m_5496_(ModSounds.WATCHLING_ATTACK.get(), 1.0F, 1.0F + this.f_19796_.m_188501_() * 0.2F);

        // Only a child teleports after landing a hit on a living target.
        if (hit && target instanceof LivingEntity && this.m_6162_()) {
            EndermanlikeTeleport.teleportRandomly(this);
        }
        return hit;
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackTimer = 10;
        } else {
            super.m_7822_(id);
        }
    }

    public int getAttackTimer() {
        return this.attackTimer;
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        return ModSounds.WATCHLING_IDLE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.WATCHLING_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.WATCHLING_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Step sound at volume 0.15 and normal pitch.
        this.m_5496_(ModSounds.WATCHLING_STEP.get(), 0.15F, 1.0F);
    }

    @Override
    @Nullable
    protected ResourceLocation m_7582_() {
        return new ResourceLocation("stygianend", "entities/watchling");
    }
}
