/*
 * Failure callback that logs the exception at error level and then reports false through a() on
 * the stored t1 listener, cast to l_2. ResultSuccessListener reports true on the same kind of
 * listener.
 */
package app.handlers;

import app.core.l1;
import app.core.l_2;
import app.core.t1;

import com.braze.support.BrazeLogger;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResultFailureListener implements OnFailureListener  {

    public final t1 resultListener;
    @Override
    public final void onFailure(final Exception ex) {
        final t1 resultListener = this.resultListener;
        Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
        BrazeLogger.brazelog(l1.a_4, BrazeLogger.Priority.E, ex, l1.x.b);
        ((l_2) resultListener).a(false);
    }

    public ResultFailureListener(final t1 resultListener) {
        this.resultListener = resultListener;
    }
}
