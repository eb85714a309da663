/*
 * On a z4 event whose a_4 is an r4, increments the owner's l_3 counter and then calls c(). A z4
 * carrying any other payload is ignored.
 */
package app.handlers;

import app.core.f0;
import app.core.r4;
import app.core.z4;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCounterSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final z4 event = (z4) o;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        if (event.a_4 instanceof r4) {
            // The increment comes before c(), so c() sees the new count. SessionOpenSubscriber and
            // SessionResetSubscriber set l_3 back to 0.
            ++scheduler.l_3;
            scheduler.c();
        }
    }

    public SessionCounterSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
