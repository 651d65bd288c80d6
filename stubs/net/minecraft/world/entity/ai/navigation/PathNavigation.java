// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): moves a mob straight toward a place or an entity (no pathfinding).
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    protected final Mob f_26494_;
    private Entity targetEntity;
    private double x, y, z, speed;
    private boolean active;

    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) { this.x = x; this.y = y; this.z = z; this.speed = speed; targetEntity = null; active = true; return true; }
    public boolean m_5624_(Entity e, double speed) { targetEntity = e; this.speed = speed; active = true; return true; }
    /** The straight way: one node at the entity's block. */
    public Path m_6570_(Entity e, int accuracy) { return new Path(List.of(new Node(e.m_20183_().m_123341_(), e.m_20183_().m_123342_(), e.m_20183_().m_123343_()))); }
    public boolean m_26571_() { return !active; }
    public void m_26573_() { active = false; targetEntity = null; }

    /** Each tick: done when (nearly) there, else asks the move control to head for the target. */
    public void m_7638_() {
        if (!active) return;
        if (targetEntity != null) {
            if (!targetEntity.m_6084_()) { m_26573_(); return; }
            x = targetEntity.m_20185_(); y = targetEntity.m_20186_(); z = targetEntity.m_20189_();
        }
        double dx = x - f_26494_.m_20185_(), dy = y - f_26494_.m_20186_(), dz = z - f_26494_.m_20189_();
        if (distanceSqr(dx, dy, dz) < 0.25) { m_26573_(); return; }
        f_26494_.m_21566_().m_6849_(x, y, z, speed);
    }
    /** Walkers measure horizontally. */
    protected double distanceSqr(double dx, double dy, double dz) { return dx * dx + dz * dz; }
}
