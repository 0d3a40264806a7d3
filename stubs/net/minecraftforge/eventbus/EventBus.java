// Stand-in for the game: event bus; listeners by event type in priority order, cancelled events skip those without receiveCanceled.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    // type null: a lambda whose event type is unknown; it is tried and the event classes it cannot take are remembered
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, Set<Class<?>> rejected) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
            } else if (!l.rejected.contains(event.getClass())) {
                try {
                    l.call.accept(event);
                } catch (ClassCastException e) {
                    if (!castAtCall(e)) throw e;
                    l.rejected.add(event.getClass());
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    // the lambda's own parameter cast failed (its frames are hidden), not something inside the handler
    private static boolean castAtCall(ClassCastException e) {
        for (StackTraceElement f : e.getStackTrace()) if (!f.getClassName().contains("$$Lambda")) return f.getClassName().equals(EventBus.class.getName());
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge resolves a lambda's event type from its generic signature and fails registration
        // if it cannot; here a type not found among the class's generic interfaces stays null and
        // is settled by trial in post.
        Class<?> type = null;
        for (Type t : listener.getClass().getGenericInterfaces())
            if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class && p.getActualTypeArguments()[0] instanceof Class<?> c) type = c;
        add(type, EventPriority.NORMAL, false, (Consumer<Event>) listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { add(type, EventPriority.NORMAL, false, (Consumer<Event>) listener); }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Object self = statics ? null : target;
        // Forge scans public methods, including inherited ones; this looks only at methods
        // declared on the class, of any access.
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null) continue;
            if (Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must be " + (statics ? "static" : "non-static") + " and take one Event");
            m.setAccessible(true);
            add(m.getParameterTypes()[0], s.priority(), s.receiveCanceled(), e -> invoke(m, self, e));
        }
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new IllegalStateException(x);
        }
    }

    private synchronized void add(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= priority.ordinal()) i++;
        listeners.add(i, new Listener(type, priority, receiveCanceled, call, ConcurrentHashMap.newKeySet()));
    }
}
