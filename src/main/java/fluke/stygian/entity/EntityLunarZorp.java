/*
 * Defines a hostile mob with two variants chosen by the synced IS_LEAPER flag. Leapers get the
 * f_22279_ attribute at 0.35 instead of 0.25, dimensions passed through m_20388_(0.5F), higher
 * sound pitches, and the AILeapAttack goal. The flag is set with a one in five chance in m_6518_
 * or restored from the IsLeaper tag in m_7378_, and both paths go through setLeaper. m_8107_
 * counts down two counters: attackTimer, which m_7327_ and the byte 4 handler set to 10, and
 * leapCooldown, which AILeapAttack reads before leaping and sets to 60 afterward.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraft.world.phys.Vec3;

public class EntityLunarZorp extends Monster {
   /**
    * Registered against this class with a boolean serializer; m_8097_ gives it the default false,
    * and setLeaper is its only writer here.
    */
   private static final EntityDataAccessor<Boolean> IS_LEAPER = SynchedEntityData.m_135353_(EntityLunarZorp.class, EntityDataSerializers.f_135035_);
   /**
    * Set to 10 on each attack and on event byte 4, then lowered by one per m_8107_ call down to 0;
    * getAttackTimer exposes it.
    */
   private int attackTimer;
   /**
    * Starts at 0, so a new leaper may leap on its first chance. It counts down only while f_46443_
    * is false.
    */
   private int leapCooldown;

   public EntityLunarZorp(EntityType<? extends EntityLunarZorp> type, Level level) {
      super(type, level);
      this.f_21364_ = 6;
   }

   protected void m_8097_() {
      super.m_8097_();
      // Every zorp starts as the plain variant until setLeaper(true) runs.
      this.f_19804_.m_135372_(IS_LEAPER, false);
   }

   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      // AILeapAttack at priority 2 comes ahead of the melee goal at 4.
      this.f_21345_.m_25352_(2, new EntityLunarZorp.AILeapAttack(this));
      this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false));
      this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
      this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
   }

   public static AttributeSupplier.Builder createAttributes() {
      // The f_22279_ base of 0.25 matches the value setLeaper(false) writes back.
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 25.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22277_, 31.0D);
   }

   public boolean isLeaper() {
      return this.f_19804_.m_135370_(IS_LEAPER);
   }

   /**
    * Writes the flag first, then the attribute value. m_6210_ is called last, so m_6972_ is asked
    * again with the new flag already set.
    */
   public void setLeaper(boolean leaper) {
      this.f_19804_.m_135381_(IS_LEAPER, leaper);
      if (leaper) {
         this.m_21051_(Attributes.f_22279_).m_22100_(0.35D);
      } else {
         this.m_21051_(Attributes.f_22279_).m_22100_(0.25D);
      }

      this.m_6210_();
   }

   public void m_7350_(EntityDataAccessor<?> key) {
      // A client gets the flag through the synced data, so its size follows it here.
      if (IS_LEAPER.equals(key)) {
         this.m_6210_();
      }

      super.m_7350_(key);
   }

   public EntityDimensions m_6972_(Pose pose) {
      EntityDimensions base = super.m_6972_(pose);
      // Only leapers pass the pose's base dimensions through m_20388_(0.5F); plain zorps return
      // them unchanged.
      return this.isLeaper() ? base.m_20388_(0.5F) : base;
   }

   @Nullable
   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
      spawnData = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
      // A random float below 0.2 makes about one spawn in five a leaper. The superclass result is
      // still returned as is.
      if (this.f_19796_.m_188501_() < 0.2F) {
         this.setLeaper(true);
      }

      return spawnData;
   }

   public void m_8107_() {
      super.m_8107_();
      // Particles appear only while f_46443_ is true, on roughly 10% of calls. They spawn within
      // half of m_20205_ either side on x and z and anywhere up m_20206_ on y, with an upward
      // motion of 0.02.
      if (this.m_9236_().f_46443_ && this.f_19796_.m_188501_() < 0.1F) {
         this.m_9236_().m_7106_(ParticleTypes.f_123796_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), 0.0D, 0.02D, 0.0D);
      }

      // slow descent while airborne
      if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
         // Only downward y motion is scaled. A fall speed of -0.4 becomes -0.22 in one call, while
         // rising and horizontal motion are left alone.
         this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.55D, 1.0D));
      }

      if (this.attackTimer > 0) {
         --this.attackTimer;
      }

      if (!this.m_9236_().f_46443_ && this.leapCooldown > 0) {
         --this.leapCooldown;
      }

   }

   public boolean m_7327_(Entity target) {
      // The timer and event byte 4 are set before super.m_7327_, so the countdown starts even when
      // the hit fails. The sound plays only on a hit.
      this.attackTimer = 10;
      this.m_9236_().m_7605_(this, (byte)4);
      boolean hit = super.m_7327_(target);
      if (hit) {
         this.m_5496_(SoundEvents.f_12599_, 1.2F, this.isLeaper() ? 1.8F : 1.3F);
      }

      return hit;
   }

   public boolean m_142535_(float fallDist, float multiplier, DamageSource src) {
      // Ignores the distance, multiplier and source, and always returns false.
      return false;
   }

   public void m_7822_(byte id) {
      // Id 4 is the byte m_7327_ passes to m_7605_. Any other id goes to the superclass.
      if (id == 4) {
         this.attackTimer = 10;
      } else {
         super.m_7822_(id);
      }

   }

   public int getAttackTimer() {
      return this.attackTimer;
   }

   public float m_6100_() {
      // The two floats are each in [0,1), so their difference lies in (-1,1). That gives leapers a
      // pitch strictly between 1.6 and 2.0, centred on 1.8.
      return this.isLeaper() ? (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.8F : super.m_6100_();
   }

   @Nullable
   protected SoundEvent m_7515_() {
      return ModSounds.LUNAR_ZORP_IDLE.get();
   }

   protected SoundEvent m_7975_(DamageSource source) {
      return ModSounds.LUNAR_ZORP_HURT.get();
   }

   protected SoundEvent m_5592_() {
      return ModSounds.LUNAR_ZORP_DEATH.get();
   }

   protected void m_7355_(BlockPos pos, BlockState state) {
      this.m_5496_(SoundEvents.f_12099_, 0.8F, this.isLeaper() ? 1.8F : 1.2F);
   }

   @Nullable
   protected ResourceLocation m_7582_() {
      return new ResourceLocation("stygianend", "entities/lunar_zorp");
   }

   public void m_7380_(CompoundTag compound) {
      super.m_7380_(compound);
      // Only a true flag is written. m_7378_ reads a missing key as false, so plain zorps
      // round-trip without it.
      if (this.isLeaper()) {
         compound.m_128379_("IsLeaper", true);
      }

   }

   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      if (compound.m_128471_("IsLeaper")) {
         // Goes through setLeaper rather than writing the flag directly, so the attribute and size
         // are restored as well.
         this.setLeaper(true);
      }

   }

   /**
    * A leap goal that claims the JUMP and MOVE flags. It starts only for an on-ground leaper that
    * is off cooldown with a target at a fitting range, and it lasts until the zorp lands.
    */
   static class AILeapAttack extends Goal {
      private final EntityLunarZorp leaper;
      private LivingEntity leapTarget;

      public AILeapAttack(EntityLunarZorp mob) {
         this.leaper = mob;
         this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
      }

      public boolean m_8036_() {
         if (this.leaper.isLeaper() && this.leaper.leapCooldown <= 0) {
            this.leapTarget = this.leaper.m_5448_();
            if (this.leapTarget == null) {
               return false;
            } else {
               double distanceSq = this.leaper.m_20280_(this.leapTarget);
               // Squared distance from 9 to 81 means 3 to 9 blocks, both ends included. A target
               // at 5 blocks (25) passes, but one at 2 blocks (4) fails. The zorp must then be on
               // ground, and m_188503_(5) must return 0, so one check in five succeeds.
               if (distanceSq >= 9.0D && !(distanceSq > 81.0D)) {
                  return this.leaper.m_20096_() && this.leaper.m_217043_().m_188503_(5) == 0;
               } else {
                  return false;
               }
            }
         } else {
            return false;
         }
      }

      public boolean m_8045_() {
         // Runs while the zorp is off the ground and ends on landing.
         return !this.leaper.m_20096_();
      }

      public void m_8056_() {
         double dx = this.leapTarget.m_20185_() - this.leaper.m_20185_();
         double dz = this.leapTarget.m_20189_() - this.leaper.m_20189_();
         // Uses horizontal distance only. Below 1e-4, velocity is left alone to avoid dividing by
         // almost zero, but the cooldown and sound still apply.
         float targetDistance = (float)Math.sqrt(dx * dx + dz * dz);
         if (targetDistance >= 1.0E-4F) {
            Vec3 motion = this.leaper.m_20184_();
            // Each horizontal component becomes 1.25 times the old value plus 1.1 times the unit
            // direction. For example, from rest with the target due east, the result is x 1.1, y
            // 0.33 and z 0; y is always 0.33.
            this.leaper.m_20334_(motion.f_82479_ + dx / targetDistance * 1.0D * 1.1D + motion.f_82479_ * 0.25D, 0.33D, motion.f_82481_ + dz / targetDistance * 1.0D * 1.1D + motion.f_82481_ * 0.25D);
         }

         // Set on every start, even when no push was applied. At one per m_8107_ call this gives
         // 60 calls before the next leap.
         this.leaper.leapCooldown = 60;
         this.leaper.m_5496_(SoundEvents.f_12387_, 1.0F, 2.0F);
      }
   }
}
