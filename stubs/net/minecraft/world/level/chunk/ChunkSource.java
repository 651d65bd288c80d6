// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the chunk source of a world (only its generator).
package net.minecraft.world.level.chunk;

public class ChunkSource {
    private final ChunkGenerator generator = new ChunkGenerator();
    /** getGenerator */
    public ChunkGenerator m_8481_() { return generator; }
}
