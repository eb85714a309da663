/*
 * Success callback for the estimated delivery call, bound to the order being shown: it sets idle
 * state, stores the estimate, then publishes the order.
 */
package app.order.itemdetails.viewmodel

import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.data.model.order.OrderDetails
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse

internal class EstimatedDeliveryHandler(private val viewModel: OrderDetailsViewModel, private val order: OrderDetails) :
    (EstimatedDeliveryResponse) -> Unit {
    override fun invoke(it: EstimatedDeliveryResponse) {
        viewModel.uiState.postValue(AddressUiState.IdleState)
        // setValue must run on the main thread; the order posted next is delivered later, so its
        // observers already find the estimate set.
        viewModel.estimatedDelivery.value = it
        viewModel.orderDetails.postValue(order)
    }
}
