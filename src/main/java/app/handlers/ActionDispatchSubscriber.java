/*
 * Receives an i6 event and reads its a_4 field (a q2) and its b field (a v2). It passes both, in
 * that order, to the a method of the owner's g field, cast to d6. The event is cast without a
 * check, so any other type throws ClassCastException.
 */
package app.handlers;

import app.core.d6;
import app.core.i6;
import app.core.q2;
import app.core.v2;
import app.core.w0;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatchSubscriber implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object object) {
        final w0 manager = owner;
        final i6 event = (i6) object;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        final q2 trigger = event.a_4;
        final v2 action = event.b;
        ((d6) manager.g).a(trigger, action);
    }

    public ActionDispatchSubscriber(final w0 owner) {
        this.owner = owner;
    }
}
