// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the kind of a synched value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
