package app.payment.viewmodel

import app.states.AddressUiState

class CardErrorHandler(private val viewModel: PaymentMethodsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Clears the loading state to idle, then publishes the error, both through postValue.
        viewModel.viewState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
