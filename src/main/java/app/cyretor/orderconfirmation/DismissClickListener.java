/*
 * Dialog button listener that just dismisses the dialog it was clicked in. It holds no state, so
 * one shared INSTANCE serves every dialog.
 */
package app.cyretor.orderconfirmation;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
