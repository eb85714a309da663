/*
 * On an x5 event, atomically decrements the owner's counter h and then calls the owner's b(), so
 * b() sees the lowered count. This reverses the raise that CounterIncrementSubscriber makes on the
 * same h.
 */
package app.handlers;

import app.core.d6;
import app.core.x5;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class CounterDecrementSubscriber implements e_2  {

    public final d6 owner;
    @Override
    public final void a(final Object object) {
        final d6 dispatchManager = owner;
        final x5 event = (x5) object;
        Intrinsics.checkNotNullParameter(dispatchManager, "this$0");
        dispatchManager.h.decrementAndGet();
        dispatchManager.b();
    }

    public CounterDecrementSubscriber(final d6 owner) {
        this.owner = owner;
    }
}
