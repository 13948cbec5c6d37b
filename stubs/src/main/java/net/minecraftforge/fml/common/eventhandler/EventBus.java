// Stand-in for Forge's EventBus: calls the @SubscribeEvent methods for an event in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {

    private record Listener(Object target, Method method, SubscribeEvent subscription) {}

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Registering one object twice adds its handlers twice; Forge ignores the repeat.
     */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription != null) listeners.add(new Listener(target, method, subscription));
        }
        // A stable sort, so handlers of one priority run in the order they were registered.
        listeners.sort(Comparator.comparing(listener -> listener.subscription().priority()));
    }

    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.method().getParameterTypes()[0].isInstance(event)
                    && (!event.isCanceled() || listener.subscription().receiveCanceled())) {
                try {
                    listener.method().invoke(listener.target(), event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
