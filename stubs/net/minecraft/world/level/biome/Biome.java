// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a biome: climate, special effects, mob spawns and generation settings (readers are stub-only).
package net.minecraft.world.level.biome;

/**
 * A record here, so its parts read directly; the game's Biome is a class that keeps most of them
 * private.
 */
public record Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects effects,
                    MobSpawnSettings spawns, BiomeGenerationSettings generation) {

    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature, downfall;
        private BiomeSpecialEffects effects;
        private MobSpawnSettings spawns;
        private BiomeGenerationSettings generation;
        public BiomeBuilder m_264558_(boolean v) { hasPrecipitation = v; return this; }
        public BiomeBuilder m_47609_(float v) { temperature = v; return this; }
        public BiomeBuilder m_47611_(float v) { downfall = v; return this; }
        public BiomeBuilder m_47603_(BiomeSpecialEffects v) { effects = v; return this; }
        public BiomeBuilder m_47605_(MobSpawnSettings v) { spawns = v; return this; }
        public BiomeBuilder m_47601_(BiomeGenerationSettings v) { generation = v; return this; }
        /** build: every part must be set */
        public Biome m_47592_() {
            if (hasPrecipitation == null || temperature == null || downfall == null || effects == null || spawns == null || generation == null)
                throw new IllegalStateException("Missing parameters to build biome");
            return new Biome(hasPrecipitation, temperature, downfall, effects, spawns, generation);
        }
    }
}
