// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the local difficulty at a spawn.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) {}
}
