/*
 * Implements an ambient flier that steers toward a block position it picks for itself. Each
 * m_8024_ call may choose a new targetPos, either away from a player within 6 blocks or as a
 * random nearby spot. It then raises the target out of solid blocks and nudges velocity toward it.
 * m_7023_ moves by that velocity and damps it by 0.85 each call. m_8107_ spawns a drifting
 * particle on each call while m_6084_ is true and m_5803_ is false.
 */
package fluke.stygian.entity;

import fluke.stygian.util.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EntityPix extends AmbientCreature {
   /**
    * Null until the first m_8024_ call, and only replaced after that, never cleared.
    */
   private BlockPos targetPos;

   public EntityPix(EntityType<? extends EntityPix> type, Level level) {
      super(type, level);
   }

   public static AttributeSupplier.Builder createAttributes() {
      return AmbientCreature.m_21552_().m_22268_(Attributes.f_22276_, 6.0D);
   }

   public void m_8107_() {
      super.m_8107_();
      if (this.m_6084_() && !this.m_5803_()) {
         // Spawns within half of m_20205_ either side on x and z and up to m_20206_ on y. The
         // small random sideways drift and -0.01 vertical motion make particles trail below.
         this.m_9236_().m_7106_(ParticleTypes.f_123810_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), (this.f_19796_.m_188500_() - 0.5D) * 0.01D, -0.01D, (this.f_19796_.m_188500_() - 0.5D) * 0.01D);
      }

   }

   protected void m_8024_() {
      super.m_8024_();
      Player closest = this.m_9236_().m_45930_(this, 6.0D);
      if (closest != null) {
         double diffX = this.m_20185_() - closest.m_20185_();
         double diffZ = this.m_20189_() - closest.m_20189_();
         // diffX and diffZ point from the player to the pix, so adding them aims at a spot twice
         // as far from the player. A random spread of ±8 on x and z and -2 to 2 on y is added. For
         // example, a pix at x 10 with the player at x 7 aims near x 13. With a player near, a new
         // spot is also drawn on 1 call in 10.
         if (this.targetPos == null || this.f_19796_.m_188503_(10) == 0) {
            this.targetPos = BlockPos.m_274561_(this.m_20185_() + diffX + (this.f_19796_.m_188501_() * 16.0F - 8.0F), this.m_20186_() + (this.f_19796_.m_188503_(5) - 2), this.m_20189_() + diffZ + (this.f_19796_.m_188501_() * 16.0F - 8.0F));
         }
      } else if (this.targetPos == null || this.m_20275_(this.targetPos.m_123341_() + 0.5D, this.targetPos.m_123342_() + 0.5D, this.targetPos.m_123343_() + 0.5D) < 4.0D || this.f_19796_.m_188503_(30) == 0) {
         this.targetPos = BlockPos.m_274561_(this.m_20185_() + this.f_19796_.m_188503_(12) - 6.0D, this.m_20186_() + this.f_19796_.m_188503_(6) - 3.0D, this.m_20189_() + this.f_19796_.m_188503_(12) - 6.0D);
      }

      if (this.targetPos != null) {
         // Raises a target inside a block at most one block per call, and never from y 250 or above.
         if (!this.m_9236_().m_46859_(this.targetPos) && this.targetPos.m_123342_() < 250) {
            this.targetPos = this.targetPos.m_7494_();
         }

         double dX = this.targetPos.m_123341_() + 0.5D - this.m_20185_();
         double dY = this.targetPos.m_123342_() + 0.1D - this.m_20186_();
         double dZ = this.targetPos.m_123343_() + 0.5D - this.m_20189_();
         Vec3 dm = this.m_20184_();
         // Each component moves 10% of the way toward a fixed speed in the target's direction, 0.4
         // horizontally and 0.6 vertically, so only the sign of the gap matters, not its size. x
         // motion of 0 toward an east target becomes 0.04, then 0.076. A zero gap gives a signum
         // of 0, and that component decays toward 0.
         this.m_20334_(dm.f_82479_ + (Math.signum(dX) * 0.4D - dm.f_82479_) * 0.1D, dm.f_82480_ + (Math.signum(dY) * 0.6D - dm.f_82480_) * 0.1D, dm.f_82481_ + (Math.signum(dZ) * 0.4D - dm.f_82481_) * 0.1D);
         // The angle of the new x and z velocity is converted to degrees and shifted by -90. The
         // yaw then turns by the full m_14177_ difference in one call.
         float targetYaw = (float)(Mth.m_14136_(this.m_20184_().f_82481_, this.m_20184_().f_82479_) * 57.295776F) - 90.0F;
         float wrapped = Mth.m_14177_(targetYaw - this.m_146908_());
         this.f_20902_ = 0.5F;
         this.m_146922_(this.m_146908_() + wrapped);
      }

   }

   public void m_7023_(Vec3 motion) {
      // Both branches apply m_19920_ with 0.1, move by the current velocity with MoverType.SELF,
      // and then scale velocity by 0.85 on every axis.
      if (this.m_21515_() || this.m_6109_()) {
         if (this.m_20069_()) {
            this.m_19920_(0.1F, motion);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.85D));
         } else {
            this.m_19920_(0.1F, motion);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82542_(0.85D, 0.85D, 0.85D));
         }
      }

      this.m_267651_(false);
   }

   public float m_213856_() {
      return 1.0F;
   }

   public boolean m_142535_(float dist, float mult, DamageSource src) {
      return false;
   }

   protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
   }

   protected boolean m_142039_() {
      return false;
   }

   protected float m_6431_(Pose pose, EntityDimensions size) {
      // Eye height is half of m_20206_ for every pose.
      return this.m_20206_() / 2.0F;
   }

   @Nullable
   protected SoundEvent m_7515_() {
      return ModSounds.PIX_IDLE.get();
   }

   @Nullable
   protected ResourceLocation m_7582_() {
      return new ResourceLocation("stygianend", "entities/pix");
   }
}
