/*
 * Comparator for v2 actions. Each action is keyed on the d field of its f() result, cast to q4.
 * Sorting with it puts larger d values first, and actions with equal d values are ordered by the
 * natural order of their ids.
 */
package app.handlers;

import app.core.e6;
import app.core.q4;
import app.core.v2;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ActionPriorityComparator implements Comparator  {

    /**
     * One shared instance, built in the static block. The comparator keeps no per-call state, so
     * this instance can be reused.
     */
    public static final ActionPriorityComparator INSTANCE;
    @Override
    public int compare(final Object o, final Object o2) {
        final v2 actionA = (v2) o;
        final v2 actionB = (v2) o2;
        final int ignored = e6.b;
        Intrinsics.checkNotNullParameter(actionA, "actionA");
        Intrinsics.checkNotNullParameter(actionB, "actionB");
        final int priorityA = ((q4) actionA.f()).d;
        final int priorityB = ((q4) actionB.f()).d;
        // Higher priority first, ties ordered by id
        if (priorityA > priorityB) {
            return -1;
        }
        // This line is reached only when priorityA <= priorityB, so the test passes only on
        // equality. For example, 5 vs 5 compares the ids, while 3 vs 7 falls through and returns
        // 1.
        if (priorityA >= priorityB) {
            return actionA.getId().compareTo(actionB.getId());
        }
        return 1;
    }

    public ActionPriorityComparator() {
    }

    static {
        INSTANCE = new ActionPriorityComparator();
    }
}
