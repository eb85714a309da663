/*
 * Handles a newly chosen billing address by refreshing the view model's validation state, then
 * showing the formatted address in the title label.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import app.common3.formatAddress

class BillingAddressChangedCallback(private val receiver: CheckoutFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        receiver.viewModel.updateValidationState()
        receiver.viewBinding.titleLabel.text = address.formatAddress()
    }
}
