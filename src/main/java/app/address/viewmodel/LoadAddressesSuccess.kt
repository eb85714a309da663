/*
 * Success callback that turns a loaded address list into the headers screen's data. On
 * UiState.Success it posts Success, publishes the raw AddressesList, then builds one flat list of
 * header objects and addresses for the view. Every other state is ignored.
 */
package app.address.viewmodel

import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList
import com.dranotix.malls.features.calnedex.data.model.addresses.PrimaryAddressHeader
import com.dranotix.malls.features.calnedex.data.model.addresses.SavedAddressesHeader

class LoadAddressesSuccess(private val viewModel: ShippingAddressHeadersViewModel) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.state.postValue(ShippingAddressHeadersState.Success)
            // The cast throws ClassCastException if the response is not an AddressesList.
            val list = state.response as AddressesList
            viewModel.addresses.postValue(list)
            // default address first, each group preceded by its header
            val newList = mutableListOf<Any>()
            val unorderedList = list.data
            if (!unorderedList.isNullOrEmpty()) {
                // sortedWith is stable and groupBy keeps keys in first-seen order, so the default
                // group comes first and the other addresses keep their incoming order. For
                // example, [B, A default, C] becomes [PrimaryAddressHeader, A,
                // SavedAddressesHeader, B, C], and with no default only SavedAddressesHeader
                // appears.
                unorderedList.sortedWith(DefaultAddressFirstComparator<Address>()).groupBy { it.isDefaultShippingAddress == true }.forEach { (isDefaultShipping, addresses) ->
                    newList.add(
                        if (isDefaultShipping == true) {
                            PrimaryAddressHeader()
                        } else {
                            SavedAddressesHeader()
                        }
                    )
                    newList.addAll(addresses)
                }
            }
            // A null or empty data list still posts an empty list, which clears earlier headers.
            viewModel.headers.postValue(newList)
        }
    }
}
