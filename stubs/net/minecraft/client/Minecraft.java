// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the client; the mod only names the
// type (in its fluid's client extension).
package net.minecraft.client;

public class Minecraft {
}
