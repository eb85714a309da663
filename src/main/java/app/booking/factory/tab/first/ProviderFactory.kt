/*
 * Builds a new AddEditAddressViewModel per call around the AddressesUseCase supplied at
 * construction.
 */
package app.booking.factory.tab.first

import app.address.edit.AddEditAddressViewModel
import app.rx.mapping2.AddressesUseCase

class ProviderFactory(
    val repository: AddressesUseCase
) : () -> AddEditAddressViewModel {

    override fun invoke() = AddEditAddressViewModel(repository)
}
