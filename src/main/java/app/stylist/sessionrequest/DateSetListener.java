/*
 * Turns a date picked in a DatePickerDialog into a Calendar and hands it to a Kotlin callback
 * supplied at construction.
 */
package app.stylist.sessionrequest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.StylistSessionRequestFragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 callback;

    public DateSetListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Function1 dateSelected = this.callback;

        int initialIndex = StylistSessionRequestFragment.initialIndex;
        Intrinsics.checkNotNullParameter(dateSelected, "$dateSelected");
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar.MONTH, so month passes through unchanged
        // (0 is January); set changes only year, month and day, so hour, minutes and seconds stay
        // those of the moment of picking.
        calendar.set(year, month, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(calendar, "selectedDateCalendar");
        dateSelected.invoke(calendar);
    }
}
