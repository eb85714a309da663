/*
 * Success callback for invoices that clears the loading state and publishes the received list to
 * the view model.
 */
package app.order.itemdetails.viewmodel

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.order.InvoicesList

internal class InvoicesHandler(private val viewModel: OrderDetailsViewModel) : (InvoicesList) -> Unit {
    override fun invoke(it: InvoicesList) {
        viewModel.uiState.postValue(AddressUiState.IdleState)
        viewModel.invoices.postValue(it)
    }
}
