/*
 * Handles the edit-vehicle tap on booking confirmation by asking the host's form listener to open
 * vehicle selection with true, then logging an analytics event. With no form listener set, only
 * the event is logged.
 */
package app.parking.reserve;

import android.view.View;

import app.parking.callback.EvnoLixFormView;

import kotlin.jvm.internal.Intrinsics;

public final class EditVehicleClickListener implements View.OnClickListener {
    public final BookingConfirmationFragment host;

    @Override
    public final void onClick(View view) {
        BookingConfirmationFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EvnoLixFormView listener = fragment.formListener;
        if (listener != null) {
            listener.openVehicleSelectionFragment(true);
        }

        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_evnolix_last_editv_click", null);
    }


    public EditVehicleClickListener(BookingConfirmationFragment host) {
        this.host = host;
    }
}
