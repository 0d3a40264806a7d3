// Stand-in for the game: an event bus (post, listeners, @SubscribeEvent holders).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    boolean post(Event event);
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    void register(Object target);
}
