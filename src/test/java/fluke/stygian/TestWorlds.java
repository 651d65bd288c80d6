package fluke.stygian;

import example.StygianHost;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Shared by the tests: boots the mod once through the example's host and makes stand-in worlds. */
public final class TestWorlds {
    private TestWorlds() {}

    /** Loads the mod as the start does (once per test JVM). */
    public static StygianHost boot() {
        try {
            return StygianHost.boot();
        } catch (Exception e) {
            throw new IllegalStateException("the mod failed to load", e);
        }
    }

    /** A server-side End world with a seeded random and a floor of the given block from y 0 to y 63, x and z in -radius..radius. */
    public static ServerLevel floor(Block block, int radius, long seed) {
        boot();
        ServerLevel level = new ServerLevel();
        level.setRandomSeed(seed);
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                for (int y = 0; y < 64; y++) level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 16);
        return level;
    }

    /** An End world with an end stone floor whose top block is at y 63. */
    public static ServerLevel endStone(int radius, long seed) {
        return floor(Blocks.f_50259_, radius, seed);
    }
}
