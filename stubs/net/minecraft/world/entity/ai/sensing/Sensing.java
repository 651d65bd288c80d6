// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what a mob can see.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    /** Eye to eye within 128 blocks, with no block that blocks motion in between. */
    public boolean m_148306_(Entity e) {
        double ax = mob.m_20185_(), ay = mob.m_20188_(), az = mob.m_20189_();
        double dx = e.m_20185_() - ax, dy = e.m_20188_() - ay, dz = e.m_20189_() - az, len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len > 128) return false;
        int n = (int) Math.ceil(len * 4);
        for (int i = 1; i < n; i++) {
            double t = (double) i / n;
            if (mob.m_9236_().m_8055_(BlockPos.m_274561_(ax + dx * t, ay + dy * t, az + dz * t)).m_280555_()) return false;
        }
        return true;
    }
}
