package com.dranotix.malls.features.calnedex.presentation.checkout

import android.view.View
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import app.checkout.ui.CheckoutPaymentViewModel
import app.common3.formatAddressWithoutCountry
import app.common3.needsBillingAddress
import app.ui.binding.CardDetailBinding

/**
 * Refreshes the validation state, the address label and the billing section when an address
 * arrives.
 */
class AddressChangeHandler(val fragment: CheckoutFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        (fragment.viewModel as CheckoutPaymentViewModel).updateValidationState()
        // pendingState is set to true only while secondRadio is checked.
        if ((fragment.viewBinding as CardDetailBinding).secondRadio.isChecked) {
            (fragment.viewModel as CheckoutPaymentViewModel).pendingState.value = true
        }
        (fragment.viewBinding as CardDetailBinding).subtitleLabel.text =
            address.formatAddressWithoutCountry()
        // Only the first address seeds sameBillingAddress; later calls keep the existing value.
        if ((fragment.viewModel as CheckoutPaymentViewModel).sameBillingAddress.value == null) {
            (fragment.viewModel as CheckoutPaymentViewModel).sameBillingAddress.value =
                address.isDefaultBillingAddress == true
        }
        // The left container is shown only when needsBillingAddress returns true.
        if (needsBillingAddress(fragment.viewModel as CheckoutPaymentViewModel)) {
            (fragment.viewBinding as CardDetailBinding).leftContainer.visibility = View.VISIBLE
        } else {
            (fragment.viewBinding as CardDetailBinding).leftContainer.visibility = View.GONE
        }
    }
}
