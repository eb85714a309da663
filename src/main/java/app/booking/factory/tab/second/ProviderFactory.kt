/*
 * Builds a new ShippingAddressHeadersViewModel per call around the AddressesUseCase supplied at
 * construction.
 */
package app.booking.factory.tab.second

import app.address.viewmodel.ShippingAddressHeadersViewModel
import app.rx.mapping2.AddressesUseCase

class ProviderFactory(
    val repository: AddressesUseCase
) : () -> ShippingAddressHeadersViewModel {

    override fun invoke() = ShippingAddressHeadersViewModel(repository)
}
