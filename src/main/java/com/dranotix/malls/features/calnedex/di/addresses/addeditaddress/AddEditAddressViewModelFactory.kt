/*
 * A no-argument function that builds a new AddEditAddressViewModel around the held
 * AddressesUseCase on each invoke.
 */
package com.dranotix.malls.features.calnedex.di.addresses.addeditaddress

import app.address.edit.AddEditAddressViewModel
import app.rx.mapping2.AddressesUseCase

class AddEditAddressViewModelFactory(
    val addressesUseCase: AddressesUseCase
) : () -> AddEditAddressViewModel {

    override fun invoke() = AddEditAddressViewModel(addressesUseCase)
}
