// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a named action that a fluid type can give a sound.
package net.minecraftforge.common;

public record SoundAction(String name) {}
