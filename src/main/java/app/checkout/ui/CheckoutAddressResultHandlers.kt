package app.checkout.ui

import android.os.Bundle
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment

/** "LOCAL_DATA_CHECKOUT_FRAGMENT": a guest's delivery address ("address") becomes the shipping address. */
class SelectedAddressResultHandler(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        (bundle["address"] as Address?)?.let { fragment.viewModel.shippingAddress.value = it }
        fragment.viewModel.updateValidationState()
    }
}

/** "LOCAL_DATA_CHECKOUT_BILLING_FRAGMENT": a guest's billing address ("address") becomes the billing address. */
class ShippingAddressResultHandler(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        (bundle["address"] as Address?)?.let { fragment.viewModel.billingAddress.value = it }
        fragment.viewModel.updateValidationState()
    }
}

/** "LOCAL_MODIFIED_DELIVERY_ADDRESS_FRAGMENT": the picked delivery address id; the addresses reload on resume and select it. */
class SelectedAddressIdHandler(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.shippingAddressId = bundle["selectedAddressId"] as Int?
        fragment.viewModel.shippingAddress.value = null
    }
}

/** "LOCAL_MODIFIED_BILLING_ADDRESS_FRAGMENT": the picked billing address id, taken from the loaded addresses. */
class SelectedAddressIdFallbackHandler(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val id = bundle["selectedAddressId"] as Int?
        fragment.viewModel.billingAddressId = id
        fragment.viewModel.addresses.value?.firstOrNull { it.id == id }?.let { fragment.viewModel.billingAddress.value = it }
        fragment.viewModel.updateValidationState()
    }
}

/** "LOCAL_GUEST_DELETE_ADDRESS_FRAGMENT": a guest removed the delivery address. */
class ClearSelectedAddressHandler(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.shippingAddress.value = null
        fragment.viewModel.updateValidationState()
    }
}

/** "LOCAL_GUEST_DELETE_BILLING_ADDRESS_FRAGMENT": a guest removed the billing address. */
class ClearShippingAddressHandler(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.billingAddress.value = null
        fragment.viewModel.updateValidationState()
    }
}
