// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a chunk generator (no chunk generation in the stand-in).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {}
