/*
 * Resets the order status to idle and publishes the error, using postValue so it can run off the
 * main thread.
 */
package app.checkout.ui

import app.states.AddressUiState

class ErrorHandler(private val viewModel: CheckoutPaymentViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.orderStatus.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
