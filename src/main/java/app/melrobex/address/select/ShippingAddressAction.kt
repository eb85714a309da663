/*
 * Actions the shipping address list can emit; only EditAddress carries data, the address to edit.
 */
package app.melrobex.address.select

import com.dranotix.malls.features.calnedex.data.model.addresses.Address

sealed class ShippingAddressAction {
    class Dismiss : ShippingAddressAction()
    class AddNewAddress : ShippingAddressAction()
    data class EditAddress(val address: Address) : ShippingAddressAction()
}
