package app.melrobex.booking.confirm

import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel

class BookingErrorHandler(
    private val viewModel: ConfirmAppointmentViewModel,
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // Loading turns to the error state before the error is posted. postValue allows calls
        // from background threads.
        viewModel.loadingState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(e)
    }
}
