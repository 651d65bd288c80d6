// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the base of every posted event, with Forge's allow/deny result.
package net.minecraftforge.eventbus.api;

public class Event {
}
