package app.payments.share

import app.states.AddressUiState

/**
 * Sets the status to the error state and forwards the throwable to errorLiveData.
 */
class ErrorObserver(private val viewModel: PayWithShareViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.statusLiveData.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(error)
    }
}
