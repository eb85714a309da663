/*
 * Closes the phone dialog when its view is clicked. No other state is touched, so clicking only
 * dismisses the dialog.
 */
package app.store.detail2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final PhoneDialogFragment fragment;

    public DialogDismissClickListener(PhoneDialogFragment phoneDialogFragment) {
        this.fragment = phoneDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        int defaultValue = PhoneDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        Dialog dialog = dialogFragment.getDialog();
        // The fragment may have no dialog, in which case the click does nothing instead of
        // failing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
