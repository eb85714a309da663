/*
 * Handles a failed request by posting IdleState, then forwarding the throwable unchanged to
 * errorLiveData.
 */
package app.payments.handlers

import app.states.AddressUiState

class ReturnOrderErrorHandler(private val viewModel: ReturnOrderViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.state.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
