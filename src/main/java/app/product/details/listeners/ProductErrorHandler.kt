/*
 * Stops the loading state and passes the failure to error observers.
 */
package app.product.details.listeners

import app.states.AddressUiState

fun ProductErrorHandler(viewModel: ProductOptionsViewModel): (Throwable) -> Unit  = { error: Throwable ->
    viewModel.state.postValue(AddressUiState.IdleState)
    viewModel.errorLiveData.postValue(error)
}
