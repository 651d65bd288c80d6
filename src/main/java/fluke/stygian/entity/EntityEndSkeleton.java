/*
 * Defines a monster that fights at range or in melee depending on what it holds in the main hand.
 * setCombatTask is the single switch: it removes both attack goals and re-adds one at priority 4,
 * and it runs after construction, spawn setup, loading from a tag, a main-hand change while the
 * level's f_46443_ flag is false, and switchWeapon. The melee goal toggles a synced SWINGING_ARMS
 * flag while it runs, read through isSwingingArms. Equipment follows weaponType: 1 gets
 * Items.f_42383_, any other value gets Items.f_42411_, the item that selects the ranged goal.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class EntityEndSkeleton extends Monster implements RangedAttackMob {
    /**
     * Synced boolean registered against this class; m_8097_ gives it its default of false.
     */
    private static final EntityDataAccessor<Boolean> SWINGING_ARMS = SynchedEntityData.m_135353_(EntityEndSkeleton.class, EntityDataSerializers.f_135035_);

    /**
     * Drawn from m_188503_(3) at construction and in switchWeapon; only the value 1 picks
     * Items.f_42383_, every other value picks Items.f_42411_.
     */
    public int weaponType;
    /**
     * Both attack goals are built once per entity and kept in fields so setCombatTask can remove
     * the exact instances before re-adding one.
     */
    private final RangedBowAttackGoal<EntityEndSkeleton> aiArrowAttack = new RangedBowAttackGoal<>(this, 1.0D, 25, 15.0F);
    /**
     * Melee goal whose two overrides set SWINGING_ARMS false and true, keeping the synced flag in
     * step with the goal.
     */
    private final MeleeAttackGoal aiAttackOnCollide = new MeleeAttackGoal(this, 1.2D, false) {
        @Override
        public void m_8041_() {
            super.m_8041_();
            EntityEndSkeleton.this.setSwingingArms(false);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            EntityEndSkeleton.this.setSwingingArms(true);
        }
    };

    public EntityEndSkeleton(EntityType<? extends EntityEndSkeleton> type, Level level) {
        super(type, level);

        // Field initializers have run by this point, so both goal fields exist before
        // setCombatTask reads the main hand.
        this.weaponType = this.f_19796_.m_188503_(3);
        this.setCombatTask();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SWINGING_ARMS, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Removes both goals first so repeated calls never leave two attack goals; the ranged goal is
     * chosen only when the main-hand stack matches Items.f_42411_.
     */
    public void setCombatTask() {
        this.f_21345_.m_25363_(this.aiAttackOnCollide);
        this.f_21345_.m_25363_(this.aiArrowAttack);

        ItemStack itemStack = this.m_21205_();

        if (itemStack.m_150930_(Items.f_42411_)) {
            this.f_21345_.m_25352_(4, this.aiArrowAttack);
        } else {
            this.f_21345_.m_25352_(4, this.aiAttackOnCollide);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    /**
     * Runs the inherited spawn setup, equips by weaponType, then reselects the attack goal for the
     * new item.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        spawnGroupData = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);

        this.m_213945_(this.f_19796_, difficulty);
        this.setCombatTask();

        return spawnGroupData;
    }

    /**
     * Replaces whatever the super call put in the main hand with the item for weaponType.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficulty) {
        super.m_213945_(randomSource, difficulty);

        if (this.weaponType == 1) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        } else {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        }
    }

    /**
     * Creates an arrow from the held projectile and distance factor, aims at a third of the
     * target's height above its box bottom, adds lift of 0.2 per block of horizontal distance,
     * e.g. 10 blocks adds 2.0 to dy, then plays a sound and adds the arrow to the level.
     */
    @Override
    public void m_6504_(LivingEntity target, float distFactor) {
        ItemStack itemStack = this.m_21120_(ProjectileUtil.m_37297_(this, Items.f_42411_));
        AbstractArrow arrow = ProjectileUtil.m_37300_(this, itemStack, distFactor);

        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20191_().f_82289_ + target.m_20206_() / 3.0F - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // Last argument is 14 minus four times m_19028_(), so 0 gives 14 and 3 gives 2.
        arrow.m_6686_(dx, dy + horizontalDist * 0.2D, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // Pitch is 1/(0.4r+0.8) for the drawn r; r = 0.5 gives 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    public void m_8061_(EquipmentSlot slotIn, ItemStack stack) {
        super.m_8061_(slotIn, stack);

        // Only main-hand changes with f_46443_ false reselect the goal; switchWeapon then runs
        // setCombatTask twice, and the second call leaves the same single goal because each call
        // removes before adding.
        if (!this.m_9236_().f_46443_ && slotIn == EquipmentSlot.MAINHAND) {
            this.setCombatTask();
        }
    }

    /**
     * Reselects the goal after loading, since the restored main-hand item decides which attack
     * goal applies.
     */
    @Override
    public void m_20258_(CompoundTag compound) {
        super.m_20258_(compound);
        this.setCombatTask();
    }

    /**
     * Draws a new weaponType and equips to match; unlike m_6518_ it skips the inherited equipment
     * step.
     */
    public void switchWeapon() {
        this.weaponType = this.f_19796_.m_188503_(3);

        if (this.weaponType == 1) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        } else {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        }

        this.setCombatTask();
    }

    /**
     * After the inherited death handling, a source whose m_7639_ is a Creeper passing both m_7090_
     * and m_32313_ has m_32314_ called on it, and this mob drops one Items.f_42678_.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        if (source.m_7639_() instanceof Creeper creeper && creeper.m_7090_() && creeper.m_32313_()) {
            creeper.m_32314_();
            this.m_19998_(Items.f_42678_);
        }
    }

    public void setSwingingArms(boolean swingingArms) {
        this.f_19804_.m_135381_(SWINGING_ARMS, swingingArms);
    }

    public boolean isSwingingArms() {
        return this.f_19804_.m_135370_(SWINGING_ARMS);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.END_SKELETON_IDLE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.END_SKELETON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.END_SKELETON_DEATH.get();
    }

    @Override
    protected float m_6121_() {
        return 0.35F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        this.m_5496_(SoundEvents.f_12383_, 0.15F, 0.6F);
    }

    /**
     * Returns 1.74 for every pose and size.
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        return 1.74F;
    }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() {
        return new ResourceLocation("stygianend", "entities/end_skeleton");
    }
}
