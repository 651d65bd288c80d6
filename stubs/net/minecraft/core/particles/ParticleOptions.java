// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what a spawned particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
