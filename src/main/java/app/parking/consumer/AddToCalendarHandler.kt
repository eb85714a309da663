/*
 * Handles the add-to-calendar action on the final confirmation screen. It needs both a start and
 * an end date. It logs a Firebase event, asks the host activity to add a calendar entry whose
 * description names the active mall, and then has the presenter send a Tealium event.
 */
package app.parking.consumer

import app.injection.AppState
import app.parking.callback.EvnoLixFormData
import com.belongi.citycenter.R
import com.landerel.maf.screens.evnolix.finalconfirmation.EvnoLixFinalConfirmationFragment

class AddToCalendarHandler(private val fragment: EvnoLixFinalConfirmationFragment) :
    (EvnoLixFormData) -> Unit {

    override fun invoke(formData: EvnoLixFormData) {
        // check date
        val startDate = formData.startDate ?: return
        // If either date is missing, nothing runs, not even the analytics.
        val endDate = formData.endDate ?: return

        val analyticsManager = fragment.analyticsManager
        analyticsManager.logFirebaseEvent(AF_REPS_PARKING_ADD_TO_CALENDAR)

        // add the reservation to the device calendar
        fragment.activityInterface?.run {
            val name = AppState.activeMall.name
            val description = fragment.getString(R.string.reserve_parking_calendar_message, name)
            addToCalendar(startDate, endDate, description)
        }

        // send tealium event
        (fragment.presenter as EvnoLixFinalConfirmationPresenter).run {
            addToCalendar()
        }
    }

    companion object {
        private const val AF_REPS_PARKING_ADD_TO_CALENDAR = "reserve_parking_add_to_calendar"
    }
}
