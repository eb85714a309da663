/*
 * Receives the date chosen in a DatePickerDialog, builds a Calendar from it and hands that
 * Calendar to the stored callback.
 */
package app.signup.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Date picker listener for birth date picker
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final Function1 dateSelected;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Function1 function1 = this.dateSelected;
        int i = SignUpFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$dateSelected");
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the time of day is kept from getInstance. The month
        // stays zero-based: March arrives as 2.
        calendar.set(year, month, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(calendar, "selectedDateCalendar");
        function1.invoke(calendar);
    }

    public DatePickerListener(Function1 function1) {
        this.dateSelected = function1;
    }
}
