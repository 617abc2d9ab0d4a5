// Stand-in of Forge's event bus for calamitouscore's host stand-in (not Forge code): static
// @SubscribeEvent methods are called by parameter type, in priority order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, int priority, Consumer<Event> call) {
    }

    public final Set<Class<?>> registered = new LinkedHashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Class<?> subscriber) {
        if (!registered.add(subscriber)) return;
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            // Skips instance methods; Forge subscribes those when given an object.
            if (annotation == null || !Modifier.isStatic(method.getModifiers())) continue;
            method.setAccessible(true);
            add(method.getParameterTypes()[0], annotation.priority().ordinal(), event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * The event type of a lambda listener is found when it refuses the event with its own cast; the
     * JVM hides the lambda's frame, so that cast fails right under this bus's frame.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(Event.class, 2, event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException e) {
                if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        });
    }

    private void add(Class<?> type, int priority, Consumer<Event> call) {
        listeners.add(new Listener(type, priority, call));
        listeners.sort(Comparator.comparingInt(Listener::priority));
    }

    @Override
    public void post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // No cancellation here; Forge's post reports it and skips cancelled events for most
            // listeners.
            if (listener.type().isInstance(event)) listener.call().accept(event);
        }
    }
}
