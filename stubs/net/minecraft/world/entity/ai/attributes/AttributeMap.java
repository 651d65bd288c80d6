// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the attributes of one entity, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        Objects.requireNonNull(supplier, "no attributes registered for this entity type");
        supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(v)));
    }
    public AttributeInstance m_22146_(Attribute a) { return instances.get(a); }
    public double m_22181_(Attribute a) {
        AttributeInstance i = instances.get(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i.m_22135_();
    }
}
