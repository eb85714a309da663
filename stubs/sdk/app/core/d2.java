// Stand-in for the messaging SDK's (Braze) internal event messenger, copied under this short name:
// subscribers per event type; a(event, type) hands the event to each of them.
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.braze.event.e_2;

public class d2 {
    private final Map<Class<?>, List<e_2>> subscribers = new LinkedHashMap<>();

    public synchronized void b(e_2 subscriber, Class<?> type) {
        subscribers.computeIfAbsent(type, key -> new ArrayList<>()).add(subscriber);
    }

    public void a(Object event, Class<?> type) {
        List<e_2> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers.getOrDefault(type, new ArrayList<>()));
        }
        for (e_2 subscriber : targets) {
            subscriber.a(event);
        }
    }
}
