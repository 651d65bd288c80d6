// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): which side of the stone a surface rule measures depth from (only floors are modelled).
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface { FLOOR }
