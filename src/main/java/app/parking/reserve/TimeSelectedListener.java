/*
 * Completes the arrival pick. When a time is chosen, it writes hour and minute into the calendar
 * that already holds the chosen date, then hands that calendar to the stored function.
 */
package app.parking.reserve;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSelectedListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar selectedDate;
    public final Function1 onTimeSelected;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        Calendar date = this.selectedDate;
        Function1 timeSelected = this.onTimeSelected;
        Intrinsics.checkNotNullParameter(date, "$selectedDate");
        Intrinsics.checkNotNullParameter(timeSelected, "$timeSelected");
        // Zeroing seconds and millis makes equal picks compare equal. The shared calendar is
        // changed in place and passed on.
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, minute);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        // Example: a calendar on the 5th with 14:07 picked becomes the 5th at 14:07:00.000 before
        // it is passed on.
        timeSelected.invoke(date);
    }

    public TimeSelectedListener(Calendar selectedDate, Function1 onTimeSelected) {
        this.selectedDate = selectedDate;
        this.onTimeSelected = onTimeSelected;
    }
}
