/*
 * Handles a successful booking: it records the returned appointment uuid as the booked id, sets
 * loading back to idle and posts navigation to the summary.
 */
package app.melrobex.booking.confirm

import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel
import com.dranotix.calnedex.sdk.data.model.appointment.Appointment

class BookingSuccessHandler(
    private val viewModel: ConfirmAppointmentViewModel,
) : Function1<Appointment, Unit> {

    override fun invoke(response: Appointment) {
        // Nothing is recorded when bookAppointmentData holds no value.
        viewModel.bookAppointmentData.value?.bookedId =
            response.data?.uuid ?: ""
        viewModel.loadingState.postValue(AddressUiState.IdleState)
        viewModel.singleEvents.postValue(ConfirmEvent.NavigateToSummary)
    }
}
