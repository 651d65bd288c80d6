// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a world access that belongs to a server world.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
