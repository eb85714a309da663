/*
 * Turns the date picker's chosen year, month and day into a Calendar and passes it to the
 * dateSelected function.
 */
package app.cyretor.servicerequest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final Function1 dateSelected;

    public DatePickerCallback(Function1 dateSelected) {
        this.dateSelected = dateSelected;
    }

    @Override 
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar selectedDateCalendar = Calendar.getInstance();
        // DatePicker reports the month as zero-based, as Calendar expects, so it is passed through
        // unchanged. The time of day stays the current time taken by getInstance.
        selectedDateCalendar.set(year, month, dayOfMonth);
        dateSelected.invoke(selectedDateCalendar);
    }
}
