package app.order.itemdetails.viewmodel

import app.states.AddressUiState

class ErrorHandler(val viewModel: OrderDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Puts the screen in its error state before publishing the error, so observers never see
        // loading after a failure.
        viewModel.uiState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(throwable)
    }
}
