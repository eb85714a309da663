/*
 * Holds the headers screen's LiveData: the raw address list, the flattened headers list and the
 * load state, which LoadAddressesSuccess and LoadAddressesError fill, plus one-off navigation
 * events.
 */
package app.address.viewmodel

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.rx.mapping2.AddressesUseCase
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList

class ShippingAddressHeadersViewModel(val addressesUseCase: AddressesUseCase) : BaseViewModel() {
    val addresses = MutableLiveData<AddressesList>()
    val headers = MutableLiveData<List<Any>>()

    val state = MutableLiveData<ShippingAddressHeadersState>()
    val events = LiveEvent<EditAddressState>()

    fun openAddAddress() {
        events.postValue(EditAddressState.NewAddress())
    }
}
