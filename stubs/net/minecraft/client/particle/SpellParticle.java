// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the spell particle; only its
// provider, which keeps the sprite set it was made with.
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;

public class SpellParticle {
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) { this.sprites = sprites; }
    }
}
