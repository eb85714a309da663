/*
 * Error callback for the view model's address load; it posts ErrorState to state, then the
 * throwable to errorLiveData.
 */
package app.payments.handlers

import app.states.AddressUiState

class ReturnErrorHandler(private val viewModel: ReturnOrderViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.state.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(error)

    }

}
