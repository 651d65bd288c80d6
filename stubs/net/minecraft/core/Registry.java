// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a data registry whose entries are loaded by id on first request (from the mod's data files).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<ResourceLocation, T> loader;
    private final Map<ResourceLocation, Optional<Holder.Reference<T>>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) { this.key = key; this.loader = loader; }

    /** getHolder: the entry for the key, loaded once; empty when no such entry exists. */
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) {
        return entries.computeIfAbsent(k.m_135782_(), id -> Optional.ofNullable(loader.apply(id)).map(v -> new Holder.Reference<>(ResourceKey.m_135785_(key, id), v)));
    }
    /** getHolderOrThrow */
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) { return m_203636_(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + k)); }
    /** getKey: the id of a loaded entry, or null. */
    public ResourceLocation m_7981_(T value) {
        for (Map.Entry<ResourceLocation, Optional<Holder.Reference<T>>> e : entries.entrySet())
            if (e.getValue().isPresent() && e.getValue().get().m_203334_() == value) return e.getKey();
        return null;
    }
}
