// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a text component (translation keys only; no language files).
package net.minecraft.network.chat;

public class Component {
    private final String key;
    private Component(String key) { this.key = key; }
    /** translatable */
    public static Component m_237115_(String key) { return new Component(key); }
    @Override public boolean equals(Object o) { return o instanceof Component c && c.key.equals(key); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return key; }
}
