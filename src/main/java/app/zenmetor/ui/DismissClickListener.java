/*
 * Stateless dialog button listener whose click only dismisses the dialog. It is reused through the
 * single static INSTANCE.
 */
package app.zenmetor.ui;

import android.content.DialogInterface;

public final class DismissClickListener  implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE;

    static {
        INSTANCE = new DismissClickListener();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
