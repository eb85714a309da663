/*
 * Dialog button listener for the reservation at the captured list position. It closes the dialog,
 * logs a cancel-click analytics event with no parameters, and asks the fragment's presenter to
 * cancel that reservation. The clicked-button index is ignored.
 */
package app.zenmetor.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelParkingClickListener  implements DialogInterface.OnClickListener {

    public final ZenmeTorFragment fragment;

    public final int position;

    public CancelParkingClickListener (ZenmeTorFragment instance, int index) {
        fragment = instance;
        position = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ZenmeTorFragment fragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed before the analytics event and the presenter call.
        dialogInterface.dismiss();
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_evnolix_list_cancel_click", null);
        fragment.getPresenter().cancelReservation(position);
    }
}
