/*
 * Error callback that posts ErrorState and sets loading false with setValue, so it must run on the
 * main thread.
 */
package app.cart.ui

import app.states.AddressUiState

internal class ProgressErrorHandler(private val viewModel: CartViewModel) : (Throwable?) -> Unit{
    override operator fun invoke(error: Throwable?) {
        viewModel.viewState.postValue(AddressUiState.ErrorState)
        viewModel.loading.setValue(false)
    }
}
