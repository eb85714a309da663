/*
 * Turns the date chosen in a DatePickerDialog into a Calendar and passes it to the stored
 * callback, which receives a non-null value.
 */
package app.booking.appointment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dranotix.malls.features.calnedex.presentation.booking_appointment.BookAppointmentFragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 dateSelected;

    public DateSetListener(Function1 function1) {
        this.dateSelected = function1;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Function1 function1 = this.dateSelected;
        int defaultIndex = BookAppointmentFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(function1, "$dateSelected");
        // getInstance starts from the current moment, and set changes only year, month and day, so
        // the hour, minute and second at the time of picking stay in the value.
        Calendar instance = Calendar.getInstance();
        // The dialog's month is zero-based, as Calendar's is, so it passes through unchanged; for
        // example, March 5 arrives as month 2.
        instance.set(year, month, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(instance, "selectedDateCalendar");
        function1.invoke(instance);
    }
}
