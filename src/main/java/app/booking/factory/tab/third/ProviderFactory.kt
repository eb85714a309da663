/*
 * Builds a new ShippingAddressListViewModel per call around the AddressesUseCase supplied at
 * construction.
 */
package app.booking.factory.tab.third

import app.rx.mapping2.AddressesUseCase
import app.melrobex.address.select.ShippingAddressListViewModel

class ProviderFactory(
    val repository: AddressesUseCase
) : () -> ShippingAddressListViewModel {

    override fun invoke() = ShippingAddressListViewModel(repository)
}
