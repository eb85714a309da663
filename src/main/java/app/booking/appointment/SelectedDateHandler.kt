/*
 * Reacts to a calendar date pick by filling the booking screen and its view model. It writes the
 * date into the footer field, advances the step to 2, and builds one BookingTime per hour from the
 * working-day start to closing. It then posts loading off and the slot list, and stores the date
 * in display and remote formats on the selected appointment.
 */
package app.booking.appointment

import app.util2.AppUtils
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookingTime
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.BookAppointmentFragment
import java.util.Calendar

class SelectedDateHandler(private val bookAppointmentFragment: BookAppointmentFragment) :
    (Calendar) -> Unit {

    override fun invoke(date: Calendar) {
        bookAppointmentFragment.binding.footerLayout.addressEditText.setText(
            AppUtils.formatDate(date.time, "dd/MM/yyyy"))

        bookAppointmentFragment.viewModel.stepIndex.postValue(2)

        val bookingTimes = arrayListOf<BookingTime>()

        val workingTimes = bookAppointmentFragment.viewModel.workingTimes

        // With no working times, every hour falls back to 1, giving a single 01:00 slot.
        val startingTime = workingTimes?.getBookingStartingTime(date) ?: 1

        date.set(Calendar.HOUR_OF_DAY, startingTime)
        date.set(Calendar.MINUTE, 0)
        val firstHour = workingTimes?.getBookingStartingTime(date) ?: 1
        val lastHour = workingTimes?.getBookingClosingTime(date) ?: 1

        // The range includes both ends, so a start of 10 and a closing of 22 give 13 slots, 10:00
        // through 22:00.
        for (time in firstHour..lastHour) {
            date[Calendar.HOUR_OF_DAY] = time
            bookingTimes.add(BookingTime(date.time))
        }

        bookAppointmentFragment.viewModel.setLoading(false)
        bookAppointmentFragment.viewModel.getBookingTimes().postValue(bookingTimes)
        // date now carries the last slot's hour, but only the day is formatted, so the stored
        // dates are unaffected.
        bookAppointmentFragment.viewModel.selectedAppointment.value?.selectedDate =
            AppUtils.formatDate(date.time, "dd/MM/yyyy")

        bookAppointmentFragment.viewModel.selectedAppointment.value?.selectedRemoteDate =
            AppUtils.formatDate(date.time, "MM-dd-yyyy")
    }
}
