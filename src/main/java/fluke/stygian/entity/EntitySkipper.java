/*
 * Defines a hostile mob that, once low on health and near its target, counts a 30-step fuse and
 * then bursts, hurting and pushing nearby living entities. SkipperSwellGoal writes the synced
 * SWELL_STATE: 1 to grow and -1 to shrink. m_8119_ adds that state to timeSinceIgnited on each
 * call, clamps it between 0 and the fuse, and calls burst at the fuse; burst resets both values.
 * attackTimer is shared by m_7327_, the byte 4 handler m_7822_ and the countdown in m_8107_.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntitySkipper extends Monster {
   /**
    * Registered with an integer serializer; m_8097_ gives it the default -1, meaning shrinking.
    */
   private static final EntityDataAccessor<Integer> SWELL_STATE = SynchedEntityData.m_135353_(EntitySkipper.class, EntityDataSerializers.f_135028_);
   /**
    * Kept between 0 and fuseTime by m_8119_; getTimeSinceIgnited exposes it.
    */
   private int timeSinceIgnited;
   private int lastActiveTime;
   private final int fuseTime = 30;
   private int attackTimer;

   public EntitySkipper(EntityType<? extends EntitySkipper> type, Level level) {
      super(type, level);
   }

   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(SWELL_STATE, -1);
   }

   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      this.f_21345_.m_25352_(2, new EntitySkipper.SkipperSwellGoal(this));
      this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4F));
      this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.1D, false));
      this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
      this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 15.0D).m_22268_(Attributes.f_22281_, 4.5D).m_22268_(Attributes.f_22277_, 31.0D);
   }

   public int getSwellState() {
      return this.f_19804_.m_135370_(SWELL_STATE);
   }

   public void setSwellState(int state) {
      this.f_19804_.m_135381_(SWELL_STATE, state);
   }

   public int getTimeSinceIgnited() {
      return this.timeSinceIgnited;
   }

   public int getFuseTime() {
      return this.fuseTime;
   }

   public void m_8119_() {
      if (this.m_6084_()) {
         this.lastActiveTime = this.timeSinceIgnited;
         int state = this.getSwellState();
         // The sound plays when a positive state meets a fuse still at 0, which is the first call
         // of a swell from rest.
         if (state > 0 && this.timeSinceIgnited == 0) {
            this.m_5496_(SoundEvents.f_11837_, 1.0F, 0.5F);
         }

         // The goal writes only 1 or -1. Ten calls at 1 reach 10; shrinking then lowers the count
         // by one per call, and the clamp stops it at 0.
         this.timeSinceIgnited += state;
         if (this.timeSinceIgnited < 0) {
            this.timeSinceIgnited = 0;
         }

         // The reset to 0 happens inside burst only when f_46443_ is false. Otherwise
         // the value stays clamped at 30.
         if (this.timeSinceIgnited >= this.getFuseTime()) {
            this.timeSinceIgnited = this.getFuseTime();
            this.burst();
         }
      }

      super.m_8119_();
   }

   public void m_8107_() {
      super.m_8107_();
      if (this.attackTimer > 0) {
         --this.attackTimer;
      }

   }

   private void burst() {
      if (!this.m_9236_().f_46443_) {
         this.m_5496_(SoundEvents.f_11913_, 1.5F, 0.4F);
         this.m_5496_(ModSounds.SNARELING_GLOB_LAND.get(), 1.5F, 0.3F);
         // Damage is the f_22281_ value doubled, so a base of 4.5 deals 9. It hits each living
         // entity other than the skipper inside a box grown by 4 on x and z and 2 on y.
         float damage = (float)this.m_21133_(Attributes.f_22281_);
         AABB area = this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D);
         List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, area);

         for(LivingEntity entity : targets) {
            if (entity != this) {
               entity.m_6469_(this.m_269291_().m_269036_(this, this), damage * 2.0F);
               double dx = entity.m_20185_() - this.m_20185_();
               double dz = entity.m_20189_() - this.m_20189_();
               double dist = Math.sqrt(dx * dx + dz * dz);
               // An entity at exactly the same x and z still takes damage but gets no push, which
               // avoids dividing by zero. Others are pushed 1.5 away horizontally and 0.6 up
               // through m_5997_.
               if (dist > 0.0D) {
                  entity.m_5997_(dx / dist * 1.5D, 0.6D, dz / dist * 1.5D);
               }
            }
         }

         // Resetting the count to 0 and the state to -1 restarts the cycle. The goal may set 1
         // again on its next tick.
         this.timeSinceIgnited = 0;
         this.setSwellState(-1);
      }
   }

   public boolean m_7327_(Entity target) {
      // Once the fuse passes 25 of its 30 steps, melee is refused without setting the timer or
      // sending byte 4.
      if (this.timeSinceIgnited > 25) {
         return false;
      } else {
         this.attackTimer = 10;
         this.m_9236_().m_7605_(this, (byte)4);
         return super.m_7327_(target);
      }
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

   @Nullable
   protected SoundEvent m_7515_() {
      return ModSounds.SKIPPER_IDLE.get();
   }

   protected SoundEvent m_7975_(DamageSource source) {
      return ModSounds.SKIPPER_HURT.get();
   }

   protected SoundEvent m_5592_() {
      return ModSounds.SKIPPER_DEATH.get();
   }

   @Nullable
   protected ResourceLocation m_7582_() {
      return new ResourceLocation("stygianend", "entities/skipper");
   }

   static class SkipperSwellGoal extends Goal {
      private final EntitySkipper skipper;
      private LivingEntity target;

      SkipperSwellGoal(EntitySkipper skipper) {
         this.skipper = skipper;
      }

      public boolean m_8036_() {
         LivingEntity target = this.skipper.m_5448_();
         // Starts only below 40% of max health with a target within 3 blocks (squared 9). Swelling
         // then keeps the goal running, so the tick can shrink it back beyond 7 blocks.
         return this.skipper.getSwellState() > 0 || this.skipper.m_21223_() < this.skipper.m_21233_() * 0.4F && target != null && this.skipper.m_20280_(target) < 9.0D;
      }

      public void m_8056_() {
         // Calls m_26573_ on m_21573_ when it starts, and caches m_5448_. The tick keeps using
         // that cached entity even if the mob's target later changes.
         this.skipper.m_21573_().m_26573_();
         this.target = this.skipper.m_5448_();
      }

      public void m_8041_() {
         this.target = null;
      }

      public void m_8037_() {
         // The skipper shrinks when the cached target is null, farther than 7 blocks (squared 49),
         // or fails the m_148306_ check on m_21574_; otherwise it swells. A target between 3 and 7
         // blocks away therefore keeps a swell going that began within 3.
         if (this.target == null) {
            this.skipper.setSwellState(-1);
         } else if (this.skipper.m_20280_(this.target) > 49.0D) {
            this.skipper.setSwellState(-1);
         } else if (!this.skipper.m_21574_().m_148306_(this.target)) {
            this.skipper.setSwellState(-1);
         } else {
            this.skipper.setSwellState(1);
         }
      }
   }
}
