/*
 * Success callback that queues idle onto the order state with postValue but sets the delivery
 * estimate at once, so invoke must run on the main thread.
 */
package app.checkout.summary

import app.states.AddressUiState as OrderState
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse

class OnEstimatedDeliverySuccess(val viewModel: OrderSummaryViewModel): (EstimatedDeliveryResponse) -> Unit {

    override fun invoke(data: EstimatedDeliveryResponse) {
        viewModel.orderState.postValue(OrderState.IdleState)
        viewModel.estimatedDelivery.value = data
    }
}
