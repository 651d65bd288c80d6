// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the vanilla particle types the mod names (labelled by field name).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123753_ = new SimpleParticleType(false), f_123760_ = new SimpleParticleType(false),
        f_123771_ = new SimpleParticleType(false), f_123796_ = new SimpleParticleType(false), f_123799_ = new SimpleParticleType(false),
        f_123810_ = new SimpleParticleType(false), f_123813_ = new SimpleParticleType(false);
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {};
}
