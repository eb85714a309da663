/*
 * Dismiss hook that calls the stored no-argument callback when the dialog closes. A null callback
 * makes it a no-op, and the dialog argument is never used.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 action;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public CallbackDismissListener(Function0 function0) {
        this.action = function0;
    }
}
