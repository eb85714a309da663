/*
 * Presenter for the final confirmation screen. It sends the add-to-calendar analytics event and
 * relays close and call requests to its view. Customer email and phone are read from the user info
 * stream's latest value at the moment of the call.
 */
package app.parking.consumer

import analytics.events.AnalyticsManager
import app.user.extensions.auth.email
import app.user.extensions.auth.phone
import app.midaren.rx.BasePresenter2
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.screens.evnolix.finalconfirmation.EvnoLixFinalConfirmationView

class EvnoLixFinalConfirmationPresenterImpl(
    private val analyticsManager: AnalyticsManager,
    private val authenticationManager: AuthenticationManager
) : BasePresenter2<EvnoLixFinalConfirmationView>(),
    EvnoLixFinalConfirmationPresenter {

    override fun addToCalendar() {
        // analytics
        val email = authenticationManager.userInfoStream.value?.email()?.toString().orEmpty()
        val phone = authenticationManager.userInfoStream.value?.phone()?.toString().orEmpty()

        // The event name is sent twice, under tealium_event and under event_action.
        val parameters = mapOf(
            PARAM_CUSTOMER_EMAIL to email,
            PARAM_CUSTOMER_PHONE to phone,
            TEALIUM_EVENT to EVENT_ADD_TO_CALENDAR,
            PARAM_EVENT to EVENT_ADD_TO_CALENDAR
        )
        analyticsManager.sendTealiumEvent(EVENT_ADD_TO_CALENDAR, parameters)
    }

    /**
     * Relays directly to the view with no extra logic.
     */
    override fun closeConfirmation2() {
        view.closeConfirmation()
    }

    override fun callPhoneNumber2(phoneNumber: String) {
        view.callPhoneNumber(phoneNumber)
    }

    companion object {
        private const val PARAM_CUSTOMER_EMAIL = "customer_email"
        private const val PARAM_CUSTOMER_PHONE = "customer_phone"
        private const val TEALIUM_EVENT = "tealium_event"
        private const val PARAM_EVENT = "event_action"
        private const val EVENT_ADD_TO_CALENDAR = "add_to_calendar"
    }
}
