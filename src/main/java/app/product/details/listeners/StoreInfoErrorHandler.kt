package app.product.details.listeners

import app.states.AddressUiState

/**
 * Posts the error state before the store lookup error, so loading stops.
 */
fun StoreInfoErrorHandler(viewModel: ProductOptionsViewModel): (Throwable) -> Unit = { error: Throwable ->
    viewModel.state.postValue(AddressUiState.ErrorState)
    viewModel.errorLiveData.postValue(error)
}
