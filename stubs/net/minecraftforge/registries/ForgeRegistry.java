// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the registry behind each registry key, entries kept in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new ConcurrentHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    /** Stand-in: the one registry for a registry key, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * Entries here get no numeric ids, tags or default value, and the registry is never frozen;
     * Forge's ForgeRegistry has all of these.
     */
    public synchronized void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        byId.put(id, value); ids.put(value, id);
    }
    public synchronized V getValue(ResourceLocation id) { return byId.get(id); }
    public synchronized ResourceLocation getKey(V value) { return ids.get(value); }
    public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public synchronized Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
}
