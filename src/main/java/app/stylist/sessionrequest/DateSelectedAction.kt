/*
 * Reacts to a picked date by showing it in the input, rebuilding the view model's time slot list
 * for the selected package, then revealing the time list and rebinding its adapter. Slots are
 * built in the shared SessionTimeUtils.sessionTimes list and then copied into viewModel.timeSlots,
 * so both lists are cleared first.
 */
package app.stylist.sessionrequest

import android.view.View
import app.ui.util.formatDate
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.presentation.sessionrequest.StylistSessionRequestFragment
import app.util.isLateClosingDay
import java.util.Calendar
import stylist.data.session.SessionTime
import stylist.data.util.SessionTimeUtils

class DateSelectedAction(val fragment: StylistSessionRequestFragment) : (Calendar) -> Unit {
    override fun invoke(selectedDate: Calendar) {
        fragment.viewBinding.packageInput.setText(
                selectedDate.time.formatDate("dd/MM/yyyy")
        )

        // With no package chosen, the slot list is left as it was, but the time step below is
        // still shown and the adapter still rebound.
        fragment.selectedPackage?.let { pkg ->
            fragment.viewModel.timeSlots.apply {
                clear()
                // Hourly slots from 7:00 until closing; morning slots and slots the package would overrun are disabled
                SessionTimeUtils.sessionTimes.clear()
                SessionTimeUtils.processDate(selectedDate)
                // The caller's Calendar is changed in place, and its hour and minute are
                // overwritten from here on.
                selectedDate.set(Calendar.HOUR_OF_DAY, 7)
                selectedDate.set(Calendar.MINUTE, 0)
                SessionTimeUtils.processDate(selectedDate)
                val closingHour = if (selectedDate.isLateClosingDay()) 24 else 22
                for (hour in 7..closingHour) {
                    selectedDate.set(Calendar.HOUR_OF_DAY, hour)
                    SessionTimeUtils.processDate(selectedDate)
                    selectedDate.isLateClosingDay()
                    if (hour in 7..9) {
                        SessionTimeUtils.sessionTimes.add(SessionTime(selectedDate.time, false))
                    } else {
                        // A slot is enabled only if the session ends by closing. For example, with
                        // a 2-hour package on a 22:00 day, 20:00 gives 22 and is enabled, while
                        // 21:00 gives 23 and is disabled.
                        val sessionTime = if (pkg.durationInHours + hour <= (if (selectedDate.isLateClosingDay()) 24 else 22)) {
                            SessionTime(selectedDate.time, true)
                        } else {
                            SessionTime(selectedDate.time, false)
                        }
                        SessionTimeUtils.sessionTimes.add(sessionTime)
                    }
                }
                addAll(SessionTimeUtils.sessionTimes)
            }
        }

        fragment.viewBinding.apply {
            timeText.setText(fragment.getString(R.string.title_stylist_session_request_pick_a_time_step))
            sessionDescriptionText.visibility = View.VISIBLE
            timesRecyclerView.visibility = View.VISIBLE
            fragment.initAdapter()
        }

        // A new date invalidates any earlier time choice, so the proceed action is turned off.
        fragment.enableProceedAction(false)
    }
}
