/*
 * Completion callback. On a failed task it logs a warning and returns. On a successful task it
 * reads the result as a String, logs it at verbose level, and passes it to a() on the owner's b_3
 * field, cast to f4.
 */
package app.handlers;

import app.core.e1;
import app.core.f4;

import com.braze.support.BrazeLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletionListener implements OnCompleteListener  {

    public final e1 owner;
    @Override
    public final void onComplete(final Task task) {
        final e1 registrar = owner;
        Intrinsics.checkNotNullParameter(registrar, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            BrazeLogger.brazelog(registrar, BrazeLogger.Priority.W, null, new e1.c(task));
            return;
        }
        // The result is read only after isSuccessful() is true, because getResult() on a failed
        // task throws instead of returning.
        final String s = (String) task.getResult();
        BrazeLogger.brazelog(registrar, BrazeLogger.Priority.V, null, new e1.d(s));
        ((f4) registrar.b_3).a(s);
    }

    public TaskCompletionListener(final e1 owner) {
        this.owner = owner;
    }
}
