// Stands in for Forge's event bus: registers @SubscribeEvent methods and calls them by priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Object[]> handlers = new ArrayList<>();

    /** An instance registers its instance handlers, a Class its static ones. */
    public void register(Object target) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub != null && Modifier.isStatic(m.getModifiers()) == (target instanceof Class)) {
                handlers.add(new Object[] {target, m, sub.priority()});
            }
        }
        handlers.sort(Comparator.comparing(h -> (EventPriority) h[2]));
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Object[] h : handlers) {
            Method m = (Method) h[1];
            // Cancelling stops every later handler, unlike Forge, which still calls handlers that
            // take cancelled events.
            if (event.isCanceled()) break;
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(h[0], event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
