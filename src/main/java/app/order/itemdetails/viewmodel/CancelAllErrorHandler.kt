/*
 * Error callback that returns the UI state to idle and posts the throwable to the view model's
 * error stream.
 */
package app.order.itemdetails.viewmodel

import app.states.AddressUiState

internal class CancelAllErrorHandler(private val viewModel: OrderDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.uiState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(it)
    }
}
