/*
 * Handles a picked day: stores it on the fragment and shows it as dd/MM/yyyy. It then refills both
 * the view model's timeSlots and CyreTorSessionUtils.sessionTimes with one slot per hour, from
 * 07:00 to 22:00, or through midnight on late closing days. Finally it shows the time list,
 * rebuilds the adapter and calls enableProceedAction(false), so a time has to be picked next.
 */
package app.cyretor.servicerequest

import android.view.View
import app.util.isLateClosingDay
import app.ui.util.formatDate
import com.dranotix.malls.features.cyretor.presentation.servicerequest.CyreTorServiceRequestFragment
import cyretor.session.CyreTorSessionTime
import cyretor.sessionstore.CyreTorSessionUtils
import com.belongi.citycenter.R
import java.util.Calendar

/**
 * [Calendar] selected - populates a list of times to schedule a session on that day
 */
internal class DateSelectedHandler(private val fragment: CyreTorServiceRequestFragment) :
        Function1<Calendar, Unit> {
    override fun invoke(selectedDate: Calendar) {
        // getTime returns a new Date, so the in-place changes made to selectedDate below leave
        // this stored value unchanged.
        fragment.selectedDate = selectedDate.time
        fragment.viewBinding.primaryInput.setText(selectedDate.time.formatDate("dd/MM/yyyy"))
        // create list of sessions to offer schedulable time for given day
        val timeSlots = fragment.viewModel.timeSlots
        timeSlots.clear()
        val sessionTimes = CyreTorSessionUtils.sessionTimes
        sessionTimes.clear()
        val now = Calendar.getInstance()
        CyreTorSessionUtils.normalizeCalendar(selectedDate)
        selectedDate.set(Calendar.HOUR_OF_DAY, 7)
        selectedDate.set(Calendar.MINUTE, 0)
        CyreTorSessionUtils.normalizeCalendar(selectedDate)
        val lastHour = if (selectedDate.isLateClosingDay()) 24 else 22
        for (hour in 7..lastHour) {
            // hour 24 stands for midnight
            val hourOfDay = if (hour == 24) 0 else hour
            selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
            // Hour 24 becomes 00:00 of the next day: hour 0 is set and one day is added.
            if (hour == 24) selectedDate.add(Calendar.DAY_OF_MONTH, 1)
            CyreTorSessionUtils.normalizeCalendar(selectedDate)
            selectedDate.isLateClosingDay()
            val sessionTime = when {
                // Hours 7 to 9 are never enabled. Later slots are enabled only if they are not
                // before now, so at 14:30 today, 14:00 is disabled and 15:00 is enabled.
                hourOfDay in 7..9 -> CyreTorSessionTime(selectedDate.time, false)
                selectedDate.before(now) -> CyreTorSessionTime(selectedDate.time, false)
                hourOfDay <= (if (selectedDate.isLateClosingDay()) 24 else 22) ->
                    CyreTorSessionTime(selectedDate.time, true)
                else -> CyreTorSessionTime(selectedDate.time, false)
            }
            sessionTimes.add(sessionTime)
        }
        timeSlots.addAll(sessionTimes)

        fragment.viewBinding.stepTitle.setText(fragment.getString(R.string.title_men_lounge_service_request_pick_a_time_step))
        fragment.viewBinding.sessionLabel.visibility = View.VISIBLE
        fragment.viewBinding.timesList.visibility = View.VISIBLE
        fragment.initAdapter()
        fragment.enableProceedAction(false)
    }
}
