/*
 * Takes the list of v2 actions from a k6 event and hands it to a() on the owner's g field, cast to
 * d6. It then calls the owner's p() and o(), in that order.
 */
package app.handlers;

import app.core.d6;
import app.core.k6;
import app.core.v2;
import app.core.w0;
import app.braze.event.e_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeedUpdateSubscriber implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object object) {
        final w0 manager = owner;
        final k6 event = (k6) object;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        final List<v2> actions = event.a_4;
        ((d6) manager.g).a(actions);
        manager.p();
        manager.o();
    }

    public FeedUpdateSubscriber(final w0 owner) {
        this.owner = owner;
    }
}
