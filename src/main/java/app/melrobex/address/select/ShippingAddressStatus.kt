/*
 * Load status of the address selection list, posted by the show callbacks.
 */
package app.melrobex.address.select

sealed class ShippingAddressStatus {
    object Loading : ShippingAddressStatus()
    object Error : ShippingAddressStatus()
    object Success : ShippingAddressStatus()
}
