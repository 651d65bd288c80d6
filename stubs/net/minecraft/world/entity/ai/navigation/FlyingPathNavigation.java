// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): navigation for fliers: straight through the air.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }
    /** Doors and floating do not change a straight line through the air. */
    public void m_26440_(boolean canOpenDoors) {}
    public void m_7008_(boolean canFloat) {}
    public void m_26443_(boolean canPassDoors) {}
    @Override protected double distanceSqr(double dx, double dy, double dz) { return dx * dx + dy * dy + dz * dz; }
}
