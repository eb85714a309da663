/*
 * A DatePickerDialog narrowed to choosing a card's expiry month and year. Constructing it sets the
 * title, limits the range to between now and MAX_EXTRA_YEARS ahead, hides the day spinner and
 * shows the dialog, so callers never call show().
 */
package com.quaritro.mafpay.views

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import com.quaritro.mafpay.R
import java.util.Calendar
import java.util.TimeZone

internal class ExpirationDatePickerDialog(context: Context, callBack: DatePickerDialog.OnDateSetListener,
                                          year: Int, monthOfYear: Int, dayOfMonth: Int
) : DatePickerDialog(context, R.style.MyDialogTheme, callBack, year, monthOfYear, dayOfMonth) {

    init {
        init(context)
    }

    private fun init(context: Context) {

        setTitle(context.getString(R.string.title_maf_select_expiry_date))

        // One second before now, so past dates cannot be picked but the current month can.
        this.datePicker.minDate = System.currentTimeMillis() - 1000

        this.getDatePicker().setCalendarViewShown(false)

        val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

        // The maximum is January of the year MAX_EXTRA_YEARS ahead, e.g. a current year of 2030
        // gives January 2049; the day is the length of the current month, read before the set.
        calendar.set(calendar.get(Calendar.YEAR) + MAX_EXTRA_YEARS, Calendar.JANUARY, calendar.getActualMaximum(Calendar.DATE));

        this.datePicker.maxDate = calendar.timeInMillis

        // getIdentifier returns 0 when no such id exists, and then hiding is skipped.
        val dpdDay =
            context.getResources().getIdentifier("android:id/day", null, null)

        // Hide the day spinner so only month and year can be picked
        dpdDay.apply {
            if (this != 0) {
                val dayPicker: View? = this@ExpirationDatePickerDialog.getDatePicker().findViewById(this)

                dayPicker?.visibility = View.GONE
            }
        }

        show()
    }

    companion object {
        const val MAX_EXTRA_YEARS = 19
    }
}
