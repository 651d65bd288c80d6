// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an enum-valued property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;
    private EnumProperty(String name, Class<T> type) { super(name, type); values = List.of(type.getEnumConstants()); }
    /** create */
    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) { return new EnumProperty<>(name, type); }
    @Override public Collection<T> m_6908_() { return values; }
}
