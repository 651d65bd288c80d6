// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL }
