// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): keeps goals by priority and each tick stops, starts and ticks them.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }
    public void m_25363_(Goal goal) {
        for (WrappedGoal w : goals) if (w.goal == goal && w.running) stop(w);
        goals.removeIf(w -> w.goal == goal);
    }

    /**
     * Stops running goals that may not continue; starts, in priority order, goals that can be used and whose flags
     * are free or held by a lower-priority interruptable goal (which is stopped); then ticks the running goals.
     */
    public void m_25373_() {
        List<WrappedGoal> all = new ArrayList<>(goals);
        for (WrappedGoal w : all) if (w.running && !w.goal.m_8045_()) stop(w);
        for (WrappedGoal w : all) {
            if (w.running || !w.goal.m_7684_().stream().allMatch(f -> locks.get(f) == null || locks.get(f).priority > w.priority && locks.get(f).goal.m_6767_()) || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.m_7684_()) {
                WrappedGoal holder = locks.get(f);
                if (holder != null) stop(holder);
                locks.put(f, w);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : all) if (w.running) w.goal.m_8037_();
    }
    private void stop(WrappedGoal w) {
        w.running = false;
        locks.values().removeIf(h -> h == w);
        w.goal.m_8041_();
    }
}
