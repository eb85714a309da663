/*
 * Acts as the callback for a schedule result. On success it posts a Loading form state and the
 * response to the view model, then sends a book_stylist_success analytics event with the booking
 * details given at construction. Any state that is not Success is ignored.
 */
package app.stylist.sessionrequest.confirmdetails

import app.ui.base.UiState
import app.ui.lambda.StylistUiState
import com.dranotix.malls.features.stylist.data.model.ScheduleSessionResponse
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsViewModel

/** On a successful schedule result, posts the response and tracks book_stylist_success. */
class BookStylistSuccessTracker(
    private val viewModel: StylistConfirmDetailsViewModel,
    private val reservationDateTime: String,
    private val stylistName: String,
    private val customerEmail: String,
    private val phoneCode: String,
    private val phoneNumber: String
) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.formState.postValue(StylistUiState.Loading)
            // The cast throws if a Success state carries a response of another type.
            viewModel.scheduleResponse.postValue(state.response as ScheduleSessionResponse)
            // customer_phone joins the code and the number with no separator, so "44" and "7000"
            // give "447000".
            val params = mapOf(
                "reservation_date_time" to reservationDateTime,
                "stylist_name" to stylistName,
                "customer_email" to customerEmail,
                "customer_phone" to "$phoneCode$phoneNumber",
                "tealium_event" to "book_stylist_success",
                "event_action" to "book_stylist_success"
            )
            // The event name is also sent inside params as tealium_event and event_action.
            viewModel.analyticsManager.trackEvent("book_stylist_success", params)
        }
    }
}
