/*
 * On a fragment result it clears the shipping, billing and same-billing selections. It then shows
 * or hides the left container by whether a billing address is needed, and revalidates checkout.
 */
package app.checkout.ui

import android.os.Bundle
import android.view.View
import app.common3.needsBillingAddress
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment

class CheckoutResultListener(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.shippingAddress.value = null
        fragment.viewModel.billingAddress.value = null
        fragment.viewModel.sameBillingAddress.value = null
        if (needsBillingAddress(fragment.viewModel)) {
            fragment.viewBinding.leftContainer.visibility = View.VISIBLE
        } else {
            fragment.viewBinding.leftContainer.visibility = View.GONE
        }
        // Runs after the reset, so validation works on the cleared address values.
        fragment.viewModel.updateValidationState()
    }
}
