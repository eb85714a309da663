/*
 * Error callback for cart requests: it sets viewState back to idle, then posts the throwable to
 * errorLiveData.
 */
package app.cart.ui

import app.states.AddressUiState

class CartErrorHandler(private val viewModel: CartViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
