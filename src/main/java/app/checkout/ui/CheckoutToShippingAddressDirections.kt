/*
 * Describes the navigation action from checkout to the address screen, packing the address id and
 * three flags into a fresh Bundle on each read. Equality, hashing and the text form are all built
 * from the same four values.
 */
package app.checkout.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

/**
 * With no arguments, the id is 0, the billing and return-order flags are false and the email flag
 * is true.
 */
class CheckoutToShippingAddressDirections(val addressId: Int = 0, val isBillingAddress: Boolean = false, val isFromReturnOrder: Boolean = false,
          val  isShowingEmailAddress: Boolean = true) : NavDirections {
    override val actionId: Int
        get() = R.id.action_checkoutFragment_to_shippingAddressFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("addressId", this.addressId)
            result.putBoolean("isBillingAddress", this.isBillingAddress)
            result.putBoolean("isFromReturnOrder", this.isFromReturnOrder)
            result.putBoolean("isShowingEmailAddress", this.isShowingEmailAddress)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CheckoutToShippingAddressDirections)
            return false
        if (this.addressId != other.addressId) return false
        if (this.isBillingAddress != other.isBillingAddress)
            return false
        if (this.isFromReturnOrder != other.isFromReturnOrder)
            return false
        if (this.isShowingEmailAddress != other.isShowingEmailAddress)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Worked example: the defaults give 0, then 0, 0, and finally 31*0+1 = 1. addressId 5 with
        // isBillingAddress true and the rest at their defaults gives 5, 156, 4836, 149917.
        var result = this.addressId.hashCode()
        result = 31 * result + (if (this.isBillingAddress) 1 else 0)
        result = 31 * result + (if (this.isFromReturnOrder) 1 else 0)
        result = 31 * result + (if (this.isShowingEmailAddress) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActionCheckoutFragmentToShippingAddressFragment(addressId=" +
                "${this.addressId}, isBillingAddress=${this.isBillingAddress},"+
                " isFromReturnOrder=${this.isFromReturnOrder}, isShowingEmailAddress=" +
                "${this.isShowingEmailAddress})"
    }
}
