/*
 * On a j3 event, calls a(true) on the owner's d field cast to p_2, and then calls the owner's q().
 * The event's contents are never read.
 */
package app.handlers;

import app.core.j3;
import app.core.p_2;
import app.core.w0;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateSubscriber implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object object) {
        final w0 manager = owner;
        final j3 event = (j3) object;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        ((p_2) manager.d).a(true);
        manager.q();
    }

    public ConfigUpdateSubscriber(final w0 owner) {
        this.owner = owner;
    }
}
