/*
 * Error callback that posts the error state to the view model's order state.
 */
package app.checkout.summary

import app.states.AddressUiState as OrderState

class OnEstimatedDeliveryError(val viewModel: OrderSummaryViewModel): (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.orderState.postValue(OrderState.ErrorState)
    }
}
