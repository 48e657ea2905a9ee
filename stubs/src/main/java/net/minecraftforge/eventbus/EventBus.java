// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Listeners by event class and priority; a cancelled event goes no further. */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = ConcurrentHashMap.newKeySet();

    /** A Class: its static @SubscribeEvent methods; an object: its non-static ones. Each target counts once. */
    @Override
    public void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        // A handler with no parameter fails on the index here; Forge instead rejects any handler
        // without exactly one event parameter.
        Arrays.stream(type.getMethods())
                .filter(m -> m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics)
                .sorted(Comparator.comparing(Method::getName))
                .forEach(m -> listeners.add(new Listener(m.getParameterTypes()[0], m.getAnnotation(SubscribeEvent.class).priority(),
                        event -> invoke(m, statics ? null : target, event))));
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(type, EventPriority.NORMAL, event -> consumer.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                if (listener.priority == priority && listener.type.isInstance(event)) {
                    listener.handler.accept(event);
                    // Stops at the first cancel, so no later listener runs; Forge's bus goes on to
                    // listeners that accept cancelled events.
                    if (event.isCanceled()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
