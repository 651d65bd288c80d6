// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a boss bar and its progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private float progress = 1.0F;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {}
    public void m_6456_(Component name) {}
    public float m_142717_() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor { PURPLE }
    public enum BossBarOverlay { NOTCHED_10 }
}
