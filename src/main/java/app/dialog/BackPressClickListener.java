/*
 * Dialog button handler that dismisses the dialog. Only when finishOnBack is true does it then
 * pass a back press to the stored activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
    public final boolean finishOnBack;
    public final Activity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = this.finishOnBack;
        Activity activity = this.activity;
        if (dialogInterface != null) {
            // Dismiss comes first, so the dialog is already closing when the activity handles the
            // back press.
            dialogInterface.dismiss();
        }
        if (z) {
            // The activity is read only on this path, so it may be null whenever finishOnBack is
            // false.
            activity.onBackPressed();
        }
    }

    public BackPressClickListener(boolean z, Activity activity) {
        this.finishOnBack = z;
        this.activity = activity;
    }
}
