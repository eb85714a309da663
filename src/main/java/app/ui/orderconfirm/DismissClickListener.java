/*
 * A stateless dialog button handler shared through the single instance field; it closes the dialog
 * whichever button was pressed, since which is ignored.
 */
package app.ui.orderconfirm;

import android.content.DialogInterface;

import com.dranotix.malls.features.stylist.presentation.orderconfirmation.OrderConfirmationFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialIndex = OrderConfirmationFragment.initialIndex;

        dialog.dismiss();
    }
}
