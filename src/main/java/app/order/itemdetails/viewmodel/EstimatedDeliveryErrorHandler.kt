/*
 * Failure callback for the estimated delivery call: it marks the UI state as error but still posts
 * the order it was built with, so order observers receive it anyway.
 */
package app.order.itemdetails.viewmodel

import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.data.model.order.OrderDetails

internal class EstimatedDeliveryErrorHandler(private val viewModel: OrderDetailsViewModel, private val order: OrderDetails) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.uiState.postValue(AddressUiState.ErrorState)
        viewModel.orderDetails.postValue(order)
    }
}
