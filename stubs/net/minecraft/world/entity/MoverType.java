// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what moves an entity.
package net.minecraft.world.entity;

public enum MoverType { SELF }
