// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the sprites of a particle type
// (no textures are loaded in the stand-in).
package net.minecraft.client.particle;

public interface SpriteSet {
}
