/*
 * Success callback that publishes the loaded AddressesList and Success status. Other UiState
 * values are ignored, and a response of another type throws ClassCastException.
 */
package app.melrobex.address.select

import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList

class ShowAddressesSuccess(private val viewModel: ShippingAddressListViewModel) : (UiState) -> Unit{
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.status.postValue(ShippingAddressStatus.Success)
            viewModel.addresses.postValue(state.response as AddressesList)
        }
    }
}
