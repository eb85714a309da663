/*
 * On a y5 event, atomically increments the owner's counter h and makes no further call.
 * CounterDecrementSubscriber lowers the same counter and then calls b().
 */
package app.handlers;

import app.core.d6;
import app.core.y5;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class CounterIncrementSubscriber implements e_2  {

    public final d6 owner;
    @Override
    public final void a(final Object object) {
        final d6 dispatchManager = owner;
        final y5 event = (y5) object;
        Intrinsics.checkNotNullParameter(dispatchManager, "this$0");
        dispatchManager.h.incrementAndGet();
    }

    public CounterIncrementSubscriber(final d6 owner) {
        this.owner = owner;
    }
}
