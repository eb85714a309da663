package app.payments.handlers

import app.states.AddressUiState

class ReturnOrderFailureHandler(private val viewModel: ReturnOrderViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The state goes to ErrorState and the throwable is forwarded unchanged.
        viewModel.state.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(e)
    }
}
