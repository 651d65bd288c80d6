// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an event bus that delivers posted events to listeners by event type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);
    void post(Event event);
}
