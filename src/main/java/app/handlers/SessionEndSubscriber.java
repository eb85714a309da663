/*
 * On a g5 event, sets the owner's state f to NO_SESSION and then calls c(), so c() runs with the
 * closed state already in place.
 */
package app.handlers;

import app.core.f0;
import app.core.f5;
import app.core.g5;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEndSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final g5 event = (g5) o;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        scheduler.f = f5.NO_SESSION;
        scheduler.c();
    }

    public SessionEndSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
