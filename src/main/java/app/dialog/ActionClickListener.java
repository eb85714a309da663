/*
 * Dialog button handler that runs an optional callback and then dismisses the dialog. A null
 * callback or a null dialog is skipped.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The callback runs before dismiss, so it sees the dialog still open.
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }
}
