/*
 * Error callback that returns the UI state to idle and posts the throwable, in the same steps as
 * CancelAllErrorHandler.
 */
package app.order.itemdetails.viewmodel

import app.states.AddressUiState

internal class UserProfileErrorHandler(private val viewModel: OrderDetailsViewModel):(Throwable)->Unit {
    override fun invoke(it: Throwable) {
        viewModel.uiState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(it)
    }
}
