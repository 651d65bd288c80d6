/*
 * Sends a flying mob toward a random point near its m_5448_ entity. The point lies within distance
 * on each axis, with the height raised by the mob's m_20192_(). m_8036_ allows a start only while
 * that entity is set, passes m_6084_, and is within the follow-range attribute. It then starts
 * when m_24995_() is false, or once the cooldown counter passes 10. m_8056_ resets that counter.
 * When there is no line of sight, a path node is used in place of the random point.
 */
package fluke.stygian.entity.ai;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class MobTargetFlyGoal extends Goal {
    private final Mob mob;
    private final float distance;
    private int cooldown;

    public MobTargetFlyGoal(Mob mob, float distance) {
        this.mob = mob;
        this.distance = distance;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        final LivingEntity target = this.mob.m_5448_();
        if (target == null) return false;
        if (!target.m_6084_()) {
            // A target failing m_6084_ is cleared, so later calls stop at the null check.
            this.mob.m_6710_(null);
            return false;
        }
        final double followRange = this.mob.m_21133_(Attributes.f_22277_);
        // Squared distance is compared with the squared range, which avoids a square root.
        if (this.mob.m_20280_(target) > followRange * followRange) return false;
        // The counter grows only when m_24995_() is true, because of the short-circuit. Starting
        // from 0, the old values 0..10 fail and the 12th such call succeeds.
        return (!this.mob.m_21566_().m_24995_()) || cooldown++ > 10;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.mob.m_5448_();
        if(target == null) return;
        final RandomSource rand = this.mob.m_217043_();
        final double x = target.m_20185_() + (rand.m_188501_() * 2.0F - 1.0F) * this.distance;
        final double y = target.m_20186_() + this.mob.m_20192_() + (rand.m_188501_() * 2.0F - 1.0F) * this.distance;
        final double z = target.m_20189_() + (rand.m_188501_() * 2.0F - 1.0F) * this.distance;
        
        if(this.mob.m_21574_().m_148306_(target)) {
        	this.mob.m_21566_().m_6849_(x, y, z, 1.0D);
        }else {
            // no line of sight: head for the next path node instead
            Path path = this.mob.m_21573_().m_6570_(target, 0);
            if(path != null && !path.m_77392_()) {
            	Node endNode = path.m_77395_();
            	if(endNode != null) {
            		this.mob.m_21566_().m_6849_(endNode.f_77271_, endNode.f_77272_, endNode.f_77273_, 1.0D);
            	}else {
            		this.mob.m_21566_().m_6849_(x, y, z, 1.0D);
            	}
            }else {
            	this.mob.m_21566_().m_6849_(x, y, z, 1.0D);
            }
        }
        // The reset happens after every start, but an early return on a null target skips it.
        cooldown = 0;
    }
}
