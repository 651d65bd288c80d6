// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): one behaviour of a mob, run by a GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public boolean m_6767_() { return true; }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> f) { flags = EnumSet.copyOf(f); }
    public EnumSet<Flag> m_7684_() { return flags; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
