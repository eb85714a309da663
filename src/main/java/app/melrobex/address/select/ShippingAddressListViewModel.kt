/*
 * Shared state for the address selection list: addresses and status posted by ShowAddressesSuccess
 * and ShowAddressesError, one-off actions, and the flags and selection that
 * ShippingAddressesAdapter reads.
 */
package app.melrobex.address.select

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.rx.mapping2.AddressesUseCase
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList

class ShippingAddressListViewModel(val addressesUseCase: AddressesUseCase) : BaseViewModel() {
    val addresses = MutableLiveData<AddressesList>()

    val status = MutableLiveData<ShippingAddressStatus>()
    @JvmField val events = LiveEvent<ShippingAddressAction>()

    /**
     * Compared with each bound Address.id to decide which radio button is checked.
     */
    @JvmField var selectedAddressId: Int = 0
    /**
     * When true, the adapter counts and binds only addresses whose countryIso is "AE".
     */
    var isUaeOnly: Boolean = false
    /**
     * ShippingAddressResultListener sets this to true when a fragment result arrives.
     */
    var refreshRequested: Boolean = false
    var isPrimaryMode: Boolean = false
    var isBillingMode: Boolean = false
    var isShowingEmailAddress: Boolean = false

    /**
     * Starts empty (nothing selected yet) and is updated by the adapter when it binds the selected row.
     */
    @JvmField val selectedIndex: MutableLiveData<Int> = MutableLiveData()

    fun openAddAddress() {
        events.postValue(ShippingAddressAction.AddNewAddress())
    }
}
