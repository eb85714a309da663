/*
 * Applies the w1 request carried by an n0 event to the owner, doing each step only when the
 * request has that part. A pending state whose x() is true triggers p(), o() and a(true) on d.
 * User and device info go to f and e with false. Each r1 event in the k_2 session is handed to c_4
 * one at a time.
 */
package app.handlers;

import app.core.h0;
import app.core.k_2;
import app.core.n0;
import app.core.p_2;
import app.core.r1;
import app.core.u3;
import app.core.v3;
import app.core.w0;
import app.core.w1;
import app.braze.event.e_2;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStateSubscriber implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object object) {
        final w0 manager = owner;
        final n0 event = (n0) object;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        final w1 request = event.a_4;
        final u3 pendingState = request.c();
        if (pendingState != null && pendingState.x()) {
            // Same p()-then-o() order as FeedUpdateSubscriber; d is told a(true) only after both
            // calls.
            manager.p();
            manager.o();
            ((p_2) manager.d).a(true);
        }
        final h0 user = request.f();
        if (user != null) {
            manager.f.a(user, false);
        }
        final v3 deviceInfo = request.d();
        if (deviceInfo != null) {
            manager.e.a(deviceInfo, false);
            // Device info that contains a push_token key also triggers e.h(), which runs after the
            // info has been passed to e.
            if (deviceInfo.b.has("push_token")) {
                manager.e.h();
            }
        }
        final k_2 session = request.e();
        if (session != null) {
            final Iterator<r1> iterator = session.b.iterator();
            while (iterator.hasNext()) {
                manager.c_4.a(iterator.next());
            }
        }
    }

    public SessionStateSubscriber(final w0 owner) {
        this.owner = owner;
    }
}
