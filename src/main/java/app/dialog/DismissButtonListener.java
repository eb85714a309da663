/*
 * Stateless button handler, shared through INSTANCE, that only dismisses the clicked dialog. It
 * ignores the button index and does nothing for a null dialog.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissButtonListener implements DialogInterface.OnClickListener {
    public static final DismissButtonListener INSTANCE = new DismissButtonListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
