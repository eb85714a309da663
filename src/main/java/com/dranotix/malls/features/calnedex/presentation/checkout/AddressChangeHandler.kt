/*
 * Runs when the checkout address changes. It refreshes validation, sets a pending state if the
 * second radio is checked, and shows the address without its country. It then shows or hides the
 * left container depending on whether a billing address is needed.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import android.view.View
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import app.common3.formatAddressWithoutCountry
import app.common3.needsBillingAddress

class AddressChangeHandler(val fragment: CheckoutFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        fragment.viewModel.updateValidationState()
        if (fragment.viewBinding.secondRadio.isChecked) {
            fragment.viewModel.pendingState.value = true
        }
        fragment.viewBinding.subtitleLabel.text =
            address.formatAddressWithoutCountry()
        // The flag is set only while it is unset, so later addresses keep an existing choice, and
        // a null default-billing flag counts as false.
        if (fragment.viewModel.sameBillingAddress.value == null) {
            fragment.viewModel.sameBillingAddress.value =
                address.isDefaultBillingAddress == true
        }
        if (needsBillingAddress(fragment.viewModel)) {
            fragment.viewBinding.leftContainer.visibility = View.VISIBLE
        } else {
            fragment.viewBinding.leftContainer.visibility = View.GONE
        }
    }
}
