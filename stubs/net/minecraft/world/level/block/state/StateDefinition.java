// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the properties of a block and its states (made on demand, one per value set).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties) { this.owner = owner; this.properties = List.copyOf(properties); }

    /** any: the state with each property at its first value */
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.m_6908_().iterator().next());
        return state(values);
    }

    @SuppressWarnings("unchecked")
    synchronized S state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> (S) new BlockState((Block) owner, v, (StateDefinition<Block, BlockState>) this));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /** add */
        public Builder<O, S> m_61104_(Property<?>... ps) {
            for (Property<?> p : ps) { if (properties.contains(p)) throw new IllegalArgumentException(owner + " has duplicate property " + p); properties.add(p); }
            return this;
        }
        /** create (stub-only) */
        public StateDefinition<O, S> build() { return new StateDefinition<>(owner, properties); }
    }
}
