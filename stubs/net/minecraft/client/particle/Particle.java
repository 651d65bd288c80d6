// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a client particle; nothing ticks or
// draws it in the stand-in, so it keeps only its age and lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected int f_107224_;       // age
    protected int f_107225_ = 20;  // lifetime

    protected Particle(ClientLevel level, double x, double y, double z) {}
}
