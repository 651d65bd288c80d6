/*
 * Steers a mob through the air toward the point held in the inherited MoveControl fields, but only
 * while the operation is MOVE_TO. Each call of m_8126_ turns the yaw toward that point. It then
 * either adds a small velocity push along the straight line to the point, or switches the
 * operation to WAIT when checkCollision is set and isNotColliding finds a blocked box on the way.
 * Afterwards it lifts a nearly still airborne mob. If m_5448_ returns an entity, the mob turns to
 * face it instead. m_24991_ limits every one of these turns to a fixed number of degrees per call.
 */
package fluke.stygian.entity.ai;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FlyingMoveControl extends MoveControl {
    private final Mob mob;
    private final boolean checkCollision;

    public FlyingMoveControl(Mob pMob, boolean pCheckCollision) {
        super(pMob);
        this.mob = pMob;
        this.checkCollision = pCheckCollision;
    }

    /**
     * Nothing happens unless the operation is MOVE_TO, so once WAIT is set below, later calls stop
     * moving the mob until the operation is set back.
     */
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            double dx = this.f_24975_ - this.mob.m_20185_();
            double dy = this.f_24976_ - this.mob.m_20186_();
            double dz = this.f_24977_ - this.mob.m_20189_();
            double distSq = dx * dx + dy * dy + dz * dz;
            
            // Treated as arrived when the squared distance is under 1.0E-7. Returning here also
            // keeps dist from being zero in the divisions below.
            if (distSq < 1.0E-7D) {
                this.mob.m_21564_(0.0F);
                return;
            }
            
            // The yaw is atan2(dz, dx) in degrees minus 90. For example, dx = 0 and dz = 1 gives
            // 90 - 90 = 0. The turn toward it is capped at 10 degrees per call.
            float yaw = (float)(Mth.m_14136_(dz, dx) * (180F / (float)Math.PI)) - 90.0F;
            this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), yaw, 10.0F));
            this.mob.f_20883_ = this.mob.m_146908_();
            
            // The push strength is the attribute value times f_24978_, later scaled by 0.1. For
            // example, 0.3 times 1.0 adds 0.03 per call along the unit direction.
            double speed = this.mob.m_21133_(Attributes.f_22279_) * this.f_24978_;
            double dist = Math.sqrt(distSq);

            // dist is passed as the step count, so the box is tested roughly once per block of
            // distance.
            if (this.checkCollision && !this.isNotColliding(this.f_24975_, this.f_24976_, this.f_24977_, dist)) {
                this.f_24981_ = MoveControl.Operation.WAIT;
            } else {
                Vec3 currentVel = this.mob.m_20184_();
                // Dividing by dist turns the offset into a unit vector, so the push has the same
                // size at any distance.
                Vec3 accel = new Vec3(
                    dx / dist * speed * 0.1D,
                    dy / dist * speed * 0.1D,
                    dz / dist * speed * 0.1D
                );
                
                this.mob.m_20256_(currentVel.m_82520_(accel.f_82479_, accel.f_82480_, accel.f_82481_));
                
                // Measured against the full distance dist, not the horizontal one, so |dy| <= dist
                // keeps this within 45 degrees.
                float pitch = (float)-(Mth.m_14136_(dy, dist) * (180F / (float)Math.PI));
                this.mob.m_146926_(this.m_24991_(this.mob.m_146909_(), pitch, 10.0F));
            }
            
            // nudge upward when hovering almost still in the air
            Vec3 vel = this.mob.m_20184_();
            // Only horizontal speeds under 0.01 on both axes count, and a true m_20096_() skips
            // the lift. Each qualifying call adds 0.05 upward.
            if (Math.abs(vel.f_82479_) < 0.01D && Math.abs(vel.f_82481_) < 0.01D && !this.mob.m_20096_()) {
                this.mob.m_20256_(vel.m_82520_(0.0D, 0.05D, 0.0D));
            }

            LivingEntity target = this.mob.m_5448_();
            // With a target, the yaw is re-aimed at it with a wider 30 degree cap, after the 10
            // degree turn toward the destination. The mob can therefore fly one way while facing
            // another.
            if (target != null) {
                float targetYaw = (float)(Mth.m_14136_(target.m_20189_() - this.mob.m_20189_(), target.m_20185_() - this.mob.m_20185_()) * (180F / (float)Math.PI)) - 90.0F;
                this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), targetYaw, 30.0F));
                this.mob.f_20883_ = this.mob.m_146908_();
            } else {
                // Without a target, the yaw takes a second 10 degree step toward the same
                // destination angle as above, so it turns up to 20 degrees per call.
                float moveYaw = (float)(Mth.m_14136_(dz, dx) * (180F / (float)Math.PI)) - 90.0F;
                this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), moveYaw, 10.0F));
            }
        }
    }
    
    // steps the bounding box toward the target and checks each step for free space
    private boolean isNotColliding(double pPosX, double pPosY, double pPosZ, double pStepCount) {
        // Each step is the whole offset divided by pStepCount. For example, a point 3.5 away gives
        // steps of length 1, tested at i = 1, 2 and 3.
        double stepX = (pPosX - this.mob.m_20185_()) / pStepCount;
        double stepY = (pPosY - this.mob.m_20186_()) / pStepCount;
        double stepZ = (pPosZ - this.mob.m_20189_()) / pStepCount;
        AABB aabb = this.mob.m_20191_();

        // The loop stops before reaching pStepCount steps. When pStepCount is 1 or less it never
        // runs, and the method returns true.
        for(int i = 1; i < pStepCount; ++i) {
            aabb = aabb.m_82386_(stepX, stepY, stepZ);
            if (!this.mob.m_9236_().m_45756_(this.mob, aabb)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Moves pFrom toward pTo by at most pMax. The difference is passed through m_14177_, then
     * bounded by -pMax and pMax with m_14036_ before being added back.
     */
    protected float m_24991_(float pFrom, float pTo, float pMax) {
        float delta = Mth.m_14177_(pTo - pFrom);
        delta = Mth.m_14036_(delta, -pMax, pMax);
        return pFrom + delta;
    }
}
