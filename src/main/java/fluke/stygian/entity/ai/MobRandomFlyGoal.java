/*
 * Picks a random point around the mob and hands it to the mob's move control with speed 1.0.
 * m_8036_ allows a start when m_24995_() on the move control is false, or when the current wanted
 * point is under 1 block or over 40 blocks away. Because m_8045_ returns false, each start sets
 * one point and ends.
 */
package fluke.stygian.entity.ai;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;

public class MobRandomFlyGoal extends Goal {
	private final Mob mob;
	private final float distance;

	public MobRandomFlyGoal(Mob mob, float distance) {
		this.mob = mob;
		this.distance = distance;
		this.m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		final MoveControl moveHelper = this.mob.m_21566_();
		if (!moveHelper.m_24995_()) {
			return true;
		} else {
			final double x = moveHelper.m_25000_() - this.mob.m_20185_();
			final double y = moveHelper.m_25001_() - this.mob.m_20186_();
			final double z = moveHelper.m_25002_() - this.mob.m_20189_();
			final double distSq = x * x + y * y + z * z;
			// Squared distances are compared: 1.0 is 1 block and 40 * 40 = 1600 is 40 blocks.
			return distSq < 1.0D || distSq > 40.0D * 40.0D;
		}
	}

	@Override
	public boolean m_8045_() {
		return false;
	}

	@Override
	public void m_8056_() {
		final RandomSource rand = this.mob.m_217043_();
		final double x = this.mob.m_20185_() + (rand.m_188501_() * 2.0F - 1.0F) * distance;
		// The vertical spread is a quarter of the horizontal one. With distance 8, x and z vary by
		// -8..8 but y only by -2..2.
		final double y = this.mob.m_20186_() + (rand.m_188501_() - 0.5F) * (distance/2);
		final double z = this.mob.m_20189_() + (rand.m_188501_() * 2.0F - 1.0F) * distance;
		this.mob.m_21566_().m_6849_(x, y, z, 1.0D);
	}
}
