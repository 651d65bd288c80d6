// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the world access features generate into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {}
