/*
 * Handles the next tap on the visit-purpose screen. It gives the presenter's selected category to
 * the host's parent callback, asks that callback to open booking confirmation, and then logs an
 * analytics event with the category value.
 */
package app.parking.category;

import android.view.View;

import java.util.HashMap;

import app.parking.callback.EvnoLixFormView;

import kotlin.jvm.internal.Intrinsics;

public final class BookingNextClickListener implements View.OnClickListener {
    public final MainPurposeFragment host;

    @Override
    public final void onClick(View v) {
        MainPurposeFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EvnoLixFormView callback = this.host.parentCallback;
        if (callback != null) {
            callback.setCategory(this.host.createPresenter().getSelectedCategory());
        }

        // Each step checks the parent callback for null on its own. With no callback, neither
        // navigation step runs, but the event is still logged.
        EvnoLixFormView nextCallback = this.host.parentCallback;
        if (nextCallback != null) {
            nextCallback.openBookingConfirmationFragment();
        }

        HashMap<String, String> params = new HashMap<>();
        // The value of the selected category fills the purpose_of_visit parameter.
        params.put("purpose_of_visit", this.host.createPresenter().getSelectedCategory().getValue());
        this.host.getAnalyticsManager$citycenter().logFirebaseEvent("sp_evnolix_3_next_click", params);
    }

    public BookingNextClickListener(MainPurposeFragment host) {
        this.host = host;
    }
}
