// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): turns a mob's head toward where it wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private double x, y, z;
    private float yMax, xMax;
    private int cooldown;

    public LookControl(Mob mob) { this.mob = mob; }
    public void m_24960_(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax); }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { this.x = x; this.y = y; this.z = z; this.yMax = yMax; this.xMax = xMax; cooldown = 2; }

    /**
     * Unlike the game, pitch is not reset to 0 at the start of each tick, and the head is not
     * clamped to the body's facing afterwards.
     */
    public void m_8128_() {
        if (cooldown > 0) {
            cooldown--;
            double dx = x - mob.m_20185_(), dy = y - mob.m_20188_(), dz = z - mob.m_20189_();
            mob.f_20885_ = turn(mob.f_20885_, (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F, yMax);
            mob.m_146926_(turn(mob.m_146909_(), (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI), xMax));
        } else mob.f_20885_ = turn(mob.f_20885_, mob.f_20883_, 10.0F);
    }
    private static float turn(float from, float to, float max) { return from + Mth.m_14036_(Mth.m_14177_(to - from), -max, max); }
}
