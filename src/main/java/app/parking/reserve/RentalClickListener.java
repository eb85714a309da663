/*
 * On tap, checks whether the booking falls outside the rental period. If it does, the form
 * listener shows the localized rental-expiry error; otherwise the listener is asked to request
 * parking. With no form listener set, nothing happens in either case.
 */
package app.parking.reserve;

import android.view.View;

import com.belongi.citycenter.R;

import app.parking.callback.EvnoLixFormView;

import kotlin.jvm.internal.Intrinsics;

public final class RentalClickListener implements View.OnClickListener {
    public final BookingConfirmationFragment host;

    @Override
    public final void onClick(View v) {
        BookingConfirmationFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (this.host.isOutsideRentalPeriod(null, null)) {
            EvnoLixFormView listener = this.host.formListener;
            if (listener != null) {
                String message = this.host.getString(R.string.reserved_parking_rental_expiry_date_error);
                // The localized message is null-checked before it is shown.
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.reser…rental_expiry_date_error)");
                listener.showError(message);
            }
        } else {
            EvnoLixFormView listener = this.host.formListener;
            if (listener != null) {
                listener.requestParking();
            }
        }
    }

    public RentalClickListener(BookingConfirmationFragment host) {
        this.host = host;
    }
}
