/*
 * On a b5 event, sets the owner's d flag to false with set(false). The event's contents are never
 * read.
 */
package app.handlers;

import app.core.b5;
import app.braze.event.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class FlagResetSubscriber implements e_2  {

    public final bo.app.m_2 owner;
    @Override
    public final void a(final Object o) {
        final bo.app.m_2 target = owner;
        final b5 event = (b5) o;
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.d.set(false);
    }

    public FlagResetSubscriber(final bo.app.m_2 owner) {
        this.owner = owner;
    }
}
