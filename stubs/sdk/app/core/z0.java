// Stand-in for the messaging SDK's (Braze) internal event storage, copied under this short name:
// a is the store; a.a(events) keeps events to send again.
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class z0 {
    public final Store a = new Store();

    public static final class Store {
        public final Set<r1> kept = new LinkedHashSet<>();

        public synchronized void a(Set<r1> events) {
            kept.addAll(events);
        }
    }
}
