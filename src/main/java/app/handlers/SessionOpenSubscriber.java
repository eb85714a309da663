/*
 * On an e5 event, sets the owner's state f to OPEN_SESSION and sets the l_3 counter, which
 * SessionCounterSubscriber raises, back to zero. It calls c() only after both updates.
 */
package app.handlers;

import app.core.e5;
import app.core.f0;
import app.core.f5;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class SessionOpenSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final e5 event = (e5) o;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        scheduler.f = f5.OPEN_SESSION;
        scheduler.l_3 = 0;
        scheduler.c();
    }

    public SessionOpenSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
