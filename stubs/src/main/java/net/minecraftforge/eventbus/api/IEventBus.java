// Stand-in of Forge's IEventBus for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Subscribes the static @SubscribeEvent methods of a class. */
    void register(Class<?> subscriber);

    <T extends Event> void addListener(Consumer<T> listener);

    /**
     * Forge returns a boolean.
     */
    void post(Event event);
}
