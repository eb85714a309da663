// Stand-in for the messaging SDK's (Braze) internal triggered-action manager, copied under this
// short name: it keeps the actions from the server, picks for each trigger the matching action
// with the highest priority (ties by id), and holds trigger events back while requests are in
// flight (h counts them; b() lets the held ones through once none is left). displayed lists the
// actions started, in order; k_3 is when (s) an in-app message last showed.
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class d6 implements r2 {
    public long k_3;
    public final AtomicInteger h = new AtomicInteger();
    public final List<v2> actions = new ArrayList<>();
    public final List<q2> held = new ArrayList<>();
    public final List<v2> displayed = new ArrayList<>();

    public synchronized void a(List<v2> newActions) {
        actions.clear();
        actions.addAll(newActions);
    }

    public synchronized void a(q2 trigger) {
        if (h.get() > 0) {
            held.add(trigger);
            return;
        }
        v2 best = null;
        for (v2 action : actions) {
            if (action.matches(trigger) && (best == null || compare(action, best) < 0)) {
                best = action;
            }
        }
        if (best != null) {
            a(trigger, best);
        }
    }

    public synchronized void a(q2 trigger, v2 action) {
        displayed.add(action);
    }

    public synchronized void b() {
        if (h.get() > 0) {
            return;
        }
        List<q2> release = new ArrayList<>(held);
        held.clear();
        for (q2 trigger : release) {
            a(trigger);
        }
    }

    private static int compare(v2 first, v2 second) {
        int byPriority = Integer.compare(((q4) second.f()).d, ((q4) first.f()).d);
        return byPriority != 0 ? byPriority : first.getId().compareTo(second.getId());
    }
}
