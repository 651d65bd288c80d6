// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): now and then looks at the nearest entity of a class (or the target) for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    private final Class<? extends LivingEntity> type;
    private final float distance;
    private Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) {
        f_25512_ = mob; this.type = type; this.distance = distance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }
    @Override
    public boolean m_8036_() {
        // The chance is fixed at 0.02 here, while Minecraft also takes it as an optional
        // constructor argument with that default.
        if (f_25512_.m_217043_().m_188501_() >= 0.02F) return false;
        lookAt = f_25512_.m_5448_();
        if (lookAt == null)
            for (LivingEntity e : f_25512_.m_9236_().m_6443_(type, f_25512_.m_20191_().m_82377_(distance, 3, distance), e -> e != f_25512_ && e.m_6084_()))
                if (lookAt == null || f_25512_.m_20280_(e) < f_25512_.m_20280_(lookAt)) lookAt = e;
        return lookAt != null;
    }
    @Override public boolean m_8045_() { return lookAt.m_6084_() && f_25512_.m_20280_(lookAt) <= distance * distance && lookTime > 0; }
    @Override public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }
    @Override public void m_8041_() { lookAt = null; }
    @Override public void m_8037_() { f_25512_.m_21563_().m_24950_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_(), 10.0F, 40.0F); lookTime--; }
}
