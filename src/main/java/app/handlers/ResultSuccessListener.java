/*
 * Success callback that ignores the task's Void result, logs at verbose level, and reports true
 * through a() on the stored t1 listener, cast to l_2. ResultFailureListener reports false to the
 * same kind of listener when the task fails.
 */
package app.handlers;

import app.core.l1;
import app.core.l_2;
import app.core.t1;

import com.braze.support.BrazeLogger;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResultSuccessListener implements OnSuccessListener  {

    public final t1 resultListener;
    @Override
    public final void onSuccess(final Object o) {
        final t1 resultListener = this.resultListener;
        final Void result = (Void) o;
        Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
        BrazeLogger.brazelog(l1.a_4, BrazeLogger.Priority.V, null, l1.w.b);
        ((l_2) resultListener).a(true);
    }

    public ResultSuccessListener(final t1 resultListener) {
        this.resultListener = resultListener;
    }
}
