/*
 * Runs after a date is picked. It builds a calendar for that date, works out the earliest allowed
 * time and an initial clock position, and then opens a bounded 24-hour time picker. The
 * TimeSelectedListener writes hour and minute into the same calendar and passes it through a
 * CalendarCallbackAdapter to the function given at construction. The caller's today calendar
 * decides whether the minimum-time rule applies.
 */
package app.parking.reserve;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.belongi.citycenter.R;

import app.ui.util.AppExtensionsKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BoundedTimePickerDialog;

public final class DateSelectedListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar todayCalendar;
    public final BookingConfirmationFragment host;
    public final Function1 onDateAndTimeSelected;

    @Override
    public final void onDateSet(DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        Calendar today = this.todayCalendar;
        BookingConfirmationFragment fragment = this.host;
        Function1 timeAndDateSelected = this.onDateAndTimeSelected;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(timeAndDateSelected, "$timeAndDateSelected");
        final Calendar selectedDateCalendar = Calendar.getInstance();
        // set(year, month, day) changes only the date fields and keeps the current time of day;
        // the time picker overwrites hour and minute later.
        selectedDateCalendar.set(year, month, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(selectedDateCalendar, "selectedDateCalendar");
        Intrinsics.checkNotNullExpressionValue(today, "todayCalendar");
        Date minDate;
        // A minimum time applies only when today is picked. Later days allow any time.
        // arrivalDateLimit is passed as a Calendar.MINUTE amount.
        if (AppExtensionsKt.isSameDay(selectedDateCalendar, today)) {
            minDate = AppExtensionsKt.addCalendarField(today.getTime(), Calendar.MINUTE, fragment.arrivalDateLimit);
        } else {
            minDate = null;
        }

        // Apart from minDate, this is the current time plus the limit, measured when the date is
        // chosen rather than taken from the caller's today calendar.
        Calendar earliestArrival = Calendar.getInstance();
        earliestArrival.setTime(AppExtensionsKt.addCalendarField(earliestArrival.getTime(), Calendar.MINUTE, fragment.arrivalDateLimit));
        Calendar arrivalPredefinedDate = Calendar.getInstance();
        // Example: with a limit of 30 at 10:50, picking the 5th when today is the 5th starts the
        // clock at 11:20, while picking the 6th starts it at the current time.
        if (earliestArrival.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
            arrivalPredefinedDate.setTime(earliestArrival.getTime());
        }

        Intrinsics.checkNotNullExpressionValue(arrivalPredefinedDate, "arrivalPredefinedDate");
        CalendarCallbackAdapter callbackAdapter = new CalendarCallbackAdapter(timeAndDateSelected);
        // true selects the 24-hour clock.
        BoundedTimePickerDialog dialog = new BoundedTimePickerDialog(fragment.requireContext(), R.style.DatePickerDialogTheme, new TimeSelectedListener(selectedDateCalendar, callbackAdapter), arrivalPredefinedDate.get(Calendar.HOUR_OF_DAY), arrivalPredefinedDate.get(Calendar.MINUTE), true);
        if (minDate != null) {
            dialog.setMinDate(minDate);
        }
        Intrinsics.checkNotNullParameter(selectedDateCalendar, "selectedDate");
        // The dialog gets the very calendar object the TimeSelectedListener holds, so both refer
        // to the picked date.
        dialog.selectedDate = selectedDateCalendar;
        dialog.show();
    }

    public DateSelectedListener(Calendar todayCalendar, BookingConfirmationFragment host, Function1 onDateAndTimeSelected) {
        this.todayCalendar = todayCalendar;
        this.host = host;
        this.onDateAndTimeSelected = onDateAndTimeSelected;
    }
}
