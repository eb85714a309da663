package app.order.itemdetails.viewmodel

import app.states.AddressUiState

class ErrorHandler(val viewModel: OrderDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Resets the screen to idle before publishing the error, so observers never see loading
        // after a failure.
        viewModel.uiState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(throwable)
    }
}
