/*
 * Click listener for a cancel dialog: it runs the dialog's confirm callback, if one is set, and
 * then dismisses that dialog.
 */
package app.evnolix.dialogs.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDialogPositiveListener implements View.OnClickListener {

    public final ZenmeTorCancelDialog owner;

    public ActionDialogPositiveListener(ZenmeTorCancelDialog instance) {
        owner = instance;
    }

    @Override
    public void onClick(View view) {
        ZenmeTorCancelDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function0<Unit> positiveClick = owner.getOnConfirm();
        // The callback is optional; when none is set, a click only dismisses the dialog.
        if (positiveClick != null) {
            positiveClick.invoke();
        }
        // Dismissal follows the callback, so the callback runs while the dialog is still open.
        owner.dismiss();
    }
}
