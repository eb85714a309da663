/*
 * Loading, Failure and Success states of the headers screen; the load callbacks post Failure and
 * Success.
 */
package app.address.viewmodel

sealed class ShippingAddressHeadersState {
    object Loading : ShippingAddressHeadersState()
    object Failure : ShippingAddressHeadersState()
    object Success : ShippingAddressHeadersState()
}
