// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the spell particle; only its provider.
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;

public class SpellParticle {
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        public Provider(SpriteSet sprites) {}
    }
}
