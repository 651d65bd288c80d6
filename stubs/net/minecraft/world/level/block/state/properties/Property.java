// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a named block-state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    protected Property(String name, Class<T> type) { this.name = name; this.type = type; }
    /** getValueClass */
    public Class<T> m_61709_() { return type; }
    /** getPossibleValues */
    public abstract Collection<T> m_6908_();
    @Override public String toString() { return name; }
}
