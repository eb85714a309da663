/*
 * Typed arguments for the shipping address screen, read from a navigation Bundle with a default
 * for each key.
 */
package app.melrobex.address.select

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShippingAddressFragmentArgs(
    val addressId: Int = 0,
    val isBillingAddress: Boolean = false,
    val isFromReturnOrder: Boolean = false,
    val isShowingEmailAddress: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShippingAddressFragmentArgs {
            val _addressId: Int
            if (bundle.containsKey("addressId")) {
                _addressId = bundle.getInt("addressId")
            } else {
                _addressId = 0
            }
            val _isBillingAddress: Boolean = if (bundle.containsKey("isBillingAddress")) {
                bundle.getBoolean("isBillingAddress")
            } else {
                false
            }
            val _isFromReturnOrder: Boolean = if (bundle.containsKey("isFromReturnOrder")) {
                bundle.getBoolean("isFromReturnOrder")
            } else {
                false
            }
            val _isShowingEmailAddress: Boolean = if (bundle.containsKey("isShowingEmailAddress")) {
                bundle.getBoolean("isShowingEmailAddress")
            } else {
                true
            }
            return ShippingAddressFragmentArgs(_addressId, _isBillingAddress, _isFromReturnOrder, _isShowingEmailAddress)
        }
    }

}
