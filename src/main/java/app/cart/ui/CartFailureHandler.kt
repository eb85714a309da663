/*
 * Failure callback for cart requests: it resets viewState to idle and then posts the throwable to
 * errorLiveData.
 */
package app.cart.ui

import app.states.AddressUiState

class CartFailureHandler(private val viewModel: CartViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
