// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a biome's colours and music.
package net.minecraft.world.level.biome;

import java.util.Optional;
import net.minecraft.sounds.Music;

/**
 * Unlike Minecraft's class, this stub stores only these six values; grass colour, particles and
 * ambient sounds are not kept.
 */
public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor,
                                  Optional<Integer> foliageColorOverride, Optional<Music> backgroundMusic) {
    public static class Builder {
        private Integer fogColor, waterColor, waterFogColor, skyColor;
        private Optional<Integer> foliage = Optional.empty();
        private Optional<Music> music = Optional.empty();
        public Builder m_48019_(int c) { fogColor = c; return this; }
        public Builder m_48034_(int c) { waterColor = c; return this; }
        public Builder m_48037_(int c) { waterFogColor = c; return this; }
        public Builder m_48040_(int c) { skyColor = c; return this; }
        /** foliageColorOverride */
        public Builder m_48043_(int c) { foliage = Optional.of(c); return this; }
        /** backgroundMusic */
        public Builder m_48021_(Music m) { music = Optional.ofNullable(m); return this; }
        /** build: the four colours must be set */
        public BiomeSpecialEffects m_48018_() {
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null) throw new IllegalStateException("Missing colours in biome effects");
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor, foliage, music);
        }
    }
}
