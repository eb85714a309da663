/*
 * Stateless dialog button listener whose click only dismisses the dialog. The single shared
 * INSTANCE can serve any dialog button.
 */
package app.zenmetor.ui;

import android.content.DialogInterface;

public final class DismissButtonListener implements DialogInterface.OnClickListener {
    public static final DismissButtonListener INSTANCE;
    static {
        INSTANCE = new DismissButtonListener();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
