/*
 * Static helpers that move a Monster to a random or target-directed point and then play a sound
 * there. Both public methods compute a raw point and hand it to teleportTo, which walks down to a
 * landing block before calling m_20984_.
 */
package fluke.stygian.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class EndermanlikeTeleport {
    private EndermanlikeTeleport() {}

    public static boolean teleportRandomly(Monster self) {
        if (self.m_9236_().f_46443_) {
            return false;
        }
        // With m_188500_() in 0..1, x and z shift by up to 16 blocks each way, and y shifts by
        // -16..15.
        double x = self.m_20185_() + (self.m_217043_().m_188500_() - 0.5) * 32.0D;
        double y = self.m_20186_() + (self.m_217043_().m_188503_(32) - 16);
        double z = self.m_20189_() + (self.m_217043_().m_188500_() - 0.5) * 32.0D;
        return teleportTo(self, x, y, z);
    }

    public static boolean teleportTowards(Monster self, Entity target) {
        Vec3 vec = self.m_20182_().m_82546_(target.m_20182_()).m_82541_();
        // vec points from the target to self with length 1, so subtracting 16 times it moves about
        // 16 blocks toward the target, plus up to 4 blocks of jitter; a target 10 blocks east ends
        // about 6 blocks past it.
        double x = self.m_20185_() + (self.m_217043_().m_188500_() - 0.5) * 8.0D - vec.f_82479_ * 16.0D;
        double y = self.m_20186_() + (self.m_217043_().m_188503_(16) - 8) - vec.f_82480_ * 16.0D;
        double z = self.m_20189_() + (self.m_217043_().m_188500_() - 0.5) * 8.0D - vec.f_82481_ * 16.0D;
        return teleportTo(self, x, y, z);
    }

    private static boolean teleportTo(Monster self, double x, double y, double z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(
                (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        // Steps down one block at a time while the block fails m_280555_, stopping at the
        // m_141937_ floor at the latest.
        while (pos.m_123342_() > self.m_9236_().m_141937_()
                && !self.m_9236_().m_8055_(pos).m_280555_()) {
            pos.m_122184_(0, -1, 0);
        }
        BlockState state = self.m_9236_().m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        // Aims at the centre of the block on x and z, standing on top of it.
        boolean ok = self.m_20984_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, true);
        if (ok) {
            // Runs after the move, so the sound plays at self's new coordinates.
            self.m_9236_().m_6263_(null, self.m_20185_(), self.m_20186_(), self.m_20189_(),
                    SoundEvents.f_11852_, self.m_5720_(), 1.0F, 1.0F);
            self.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
        }
        return ok;
    }
}
