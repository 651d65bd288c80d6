// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a named-value compound that saves and loads entity data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    /** putBoolean */
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    /** putInt */
    public void m_128405_(String key, int v) { values.put(key, v); }
    /** putFloat */
    public void m_128350_(String key, float v) { values.put(key, v); }
    /** putDouble */
    public void m_128347_(String key, double v) { values.put(key, v); }
    /** getInt: 0 when absent or not a number */
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    /** getFloat */
    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
    /** getDouble */
    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    /** getBoolean */
    public boolean m_128471_(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }
    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }
    @Override public String toString() { return values.toString(); }
}
