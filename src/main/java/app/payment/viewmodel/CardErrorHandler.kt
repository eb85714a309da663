package app.payment.viewmodel

import app.states.AddressUiState

class CardErrorHandler(private val viewModel: PaymentMethodsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Ends loading with the error state, then publishes the error, both through postValue.
        viewModel.viewState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(e)
    }
}
