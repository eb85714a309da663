package app.melrobex.booking.confirm

import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel

class BookingErrorHandler(
    private val viewModel: ConfirmAppointmentViewModel,
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // Loading goes back to idle before the error is posted. postValue allows calls from
        // background threads.
        viewModel.loadingState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
