/*
 * On an n4 event, logs and then reschedules the owner through b(). The delay passed to b() is the
 * base delay g plus what e.a returns for g cast to int.
 */
package app.handlers;

import app.core.f0;
import bo.app.f0.e;
import app.core.n4;
import app.braze.event.e_2;
import com.braze.support.BrazeLogger;
import kotlin.jvm.internal.Intrinsics;

public final class FlushScheduleSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final n4 event = (n4) o;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        BrazeLogger.brazelog(scheduler, null, null, e.b);
        final long delay = scheduler.g;
        // For example, with g = 1000 and e.a(1000) returning 500, this calls b(1500).
        scheduler.b(delay + scheduler.e.a((int) delay));
    }

    public FlushScheduleSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
