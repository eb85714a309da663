/*
 * On an o4 event, checks the d field of the owner's e object. If d is nonzero, it clears d, logs,
 * and reschedules the owner with the plain delay g. In every case it then sets l_3 back to zero.
 */
package app.handlers;

import app.core.b1;
import app.core.f0;
import app.core.o4;
import app.braze.event.e_2;
import com.braze.support.BrazeLogger;
import kotlin.jvm.internal.Intrinsics;

public final class SessionResetSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final o4 event = (o4) o;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        final b1 backoff = scheduler.e;
        int pending;
        // pending only records whether d was nonzero. When d is already 0, nothing is logged or
        // rescheduled.
        if (backoff.d != 0) {
            pending = 1;
        }
        else {
            pending = 0;
        }
        if (pending != 0) {
            backoff.d = 0;
            BrazeLogger.brazelog(scheduler, null, null, new f0.f(scheduler));
            // Reschedules with g alone, whereas FlushScheduleSubscriber adds e.a(g) on top of g.
            scheduler.b(scheduler.g);
        }
        scheduler.l_3 = 0;
    }

    public SessionResetSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
