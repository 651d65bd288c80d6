// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): background music of a biome.
package net.minecraft.sounds;

public class Music {}
