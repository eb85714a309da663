package app.product.details.listeners

import app.states.AddressUiState

/**
 * Returns the idle state before posting the store lookup error, so loading stops.
 */
fun StoreInfoErrorHandler(viewModel: ProductOptionsViewModel): (Throwable) -> Unit = { error: Throwable ->
    viewModel.state.postValue(AddressUiState.IdleState)
    viewModel.errorLiveData.postValue(error)
}
