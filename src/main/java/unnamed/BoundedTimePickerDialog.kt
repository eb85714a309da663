/*
 * A time picker dialog that keeps the chosen time between optional minimum and maximum dates. It
 * hooks into the base dialog's picker and handles each time change itself. Each change is combined
 * with the day in selectedDate and checked against the bounds. The last time that passed the check
 * is pushed back to the picker and shown in the title.
 */
package unnamed

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class BoundedTimePickerDialog(context: Context, theme: Int, callBack: TimePickerDialog.OnTimeSetListener, hourOfDay: Int, minute: Int, is24HourView: Boolean) : TimePickerDialog(context, theme, callBack, hourOfDay, minute, is24HourView) {

    /**
     * Optional bounds; onTimeChanged skips any bound that was never set.
     */
    private lateinit var minDate : Date

    fun setMinDate(date: Date) {
        minDate = date
    }

    private lateinit var maxDate : Date

    fun setMaxDate(date: Date) {
        maxDate = date
    }

    /**
     * Supplies the day for each time change, so it must be assigned before the picker first
     * changes.
     */
    lateinit var selectedDate: Calendar
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * The last accepted time, starting from the constructor values.
     */
    private var hour: Int = hourOfDay
    private var minute: Int = minute

    private val dateFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    init {
        try {
            // The dialog's TimePicker is only reachable through reflection
            val mTimePickerField = this.javaClass.superclass?.getDeclaredField("mTimePicker")
            mTimePickerField?.isAccessible = true

            val mTimePicker = mTimePickerField?.get(this@BoundedTimePickerDialog) as TimePicker
            // If any caught exception is thrown before this runs, the listener is not attached and
            // no bounds are applied.
            mTimePicker.setOnTimeChangedListener(this)

        } catch (e: NoSuchFieldException) {

        } catch (e: IllegalArgumentException) {

        } catch (e: IllegalAccessException) {

        }
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        val newCalendar = Calendar.getInstance()
        newCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        newCalendar.set(Calendar.MINUTE, minute)
        newCalendar.set(Calendar.SECOND, 0)
        newCalendar.set(Calendar.MILLISECOND, 0)
        newCalendar.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
        newCalendar.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR))
        newCalendar.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH))
        var isTimeValid = true // Is value not below min or after max

        if (this::minDate.isInitialized) {
            val minDateCal = Calendar.getInstance()
            minDateCal.time = minDate
            // Zeroing the seconds means a minimum of 09:30:45 still accepts 09:30.
            minDateCal.set(Calendar.SECOND, 0)
            minDateCal.set(Calendar.MILLISECOND, 0)
            if (newCalendar.before(minDateCal)) {
                isTimeValid = false
            }
        }
        if (this::maxDate.isInitialized) {
            val maxDateCal = Calendar.getInstance()
            maxDateCal.time = maxDate
            if (newCalendar.after(maxDateCal)) {
                isTimeValid = false
            }
        }

        // With a minimum of 09:30 and a last accepted time of 09:40, picking 09:15 fails the
        // check, so the time stays at 09:40.
        if (isTimeValid) {
            hour = hourOfDay
            this.minute = minute
        }


        // Resets the picker, so a rejected pick springs back to the last accepted time.
        updateTime(hour, this.minute)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, this.minute)


        setTitle(dateFormat.format(calendar.time))
    }

}
