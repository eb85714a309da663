/*
 * Opens a date picker when the arrival field is tapped, starting on today and blocking days before
 * now plus the host's arrival limit. The chosen date goes to a DateSelectedListener, which opens a
 * time picker and finally reports through an ArrivalDateChangeHandler built on the host. An
 * analytics event is logged once the dialog is shown.
 */
package app.parking.reserve;

import android.app.DatePickerDialog;
import android.view.View;

import com.belongi.citycenter.R;

import app.ui.util.AppExtensionsKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ArrivalClickListener implements View.OnClickListener {
    public final BookingConfirmationFragment host;

    @Override
    public final void onClick(View v) {
        BookingConfirmationFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // arrivalDateLimit is applied as minutes from now.
        Date minDate = AppExtensionsKt.addCalendarField(new Date(), Calendar.MINUTE, this.host.arrivalDateLimit);
        ArrivalDateChangeHandler changeHandler = new ArrivalDateChangeHandler(this.host);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar months are zero-based, which is also what DatePickerDialog expects.
        int month = today.get(Calendar.MONTH);
        int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        DateSelectedListener dateSelectedListener = new DateSelectedListener(today, this.host, changeHandler);
        DatePickerDialog dialog = new DatePickerDialog(this.host.requireContext(), R.style.DatePickerDialogTheme, dateSelectedListener, year, month, dayOfMonth);
        if (minDate != null) {
            minDate.getTime();
            // Example: with a limit of 90 at 23:00, the minimum becomes 00:30 the next day, so
            // today cannot be picked.
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        dialog.show();
        this.host.getAnalyticsManager$citycenter().logFirebaseEvent("sp_evnolix_last_editarrive_click", null);
    }

    public ArrivalClickListener(BookingConfirmationFragment host) {
        this.host = host;
    }
}
