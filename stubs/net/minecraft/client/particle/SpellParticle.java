// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the spell particle, with its sprite
// taken from its provider's sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.SimpleParticleType;

public class SpellParticle extends Particle {
    private final TextureAtlasSprite sprite;

    SpellParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprite = sprites.m_5819_(f_107224_, f_107225_);
    }

    /** Stub-only: the sprite it is drawn with. */
    public TextureAtlasSprite sprite() { return sprite; }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        public Provider(SpriteSet sprites) { this.sprites = sprites; }
        @Override public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new SpellParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
