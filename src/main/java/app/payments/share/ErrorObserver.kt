package app.payments.share

import app.states.AddressUiState

/**
 * Returns the status to idle and forwards the throwable to errorLiveData.
 */
class ErrorObserver(private val viewModel: PayWithShareViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.statusLiveData.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(error)
    }
}
