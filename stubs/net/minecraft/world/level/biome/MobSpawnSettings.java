// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a biome's mob spawns per category (readers are stub-only).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) {
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}

    public static class Builder {
        private final Map<MobCategory, List<SpawnerData>> spawners = new LinkedHashMap<>();
        /** addSpawn */
        public Builder m_48376_(MobCategory category, SpawnerData data) { spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data); return this; }
        /** build */
        public MobSpawnSettings m_48381_() {
            // Unlike Minecraft, which keeps a list for every mob category, only categories given a
            // spawn appear here.
            Map<MobCategory, List<SpawnerData>> copy = new LinkedHashMap<>();
            spawners.forEach((c, l) -> copy.put(c, List.copyOf(l)));
            return new MobSpawnSettings(copy);
        }
    }
}
