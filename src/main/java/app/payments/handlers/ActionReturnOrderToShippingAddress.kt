/*
 * Describes the navigation action from the return-order screen to the shipping-address screen,
 * carrying an address id and three flags. Every value has a default, so a caller may pass none.
 * arguments always writes all four keys, so the destination receives the defaults rather than
 * missing entries. equals, hashCode and toString cover the four values in declaration order.
 */
package app.payments.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

class ActionReturnOrderToShippingAddress(
    val addressId: Int = 0,
    val isBillingAddress: Boolean = false,
    val isFromReturnOrder: Boolean = false,
    val isShowingEmailAddress: Boolean = true
) : NavDirections {
    override val actionId: Int = R.id.action_returnOrderFragment_to_shippingAddressFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("addressId", this.addressId)
        result.putBoolean("isBillingAddress", this.isBillingAddress)
        result.putBoolean("isFromReturnOrder", this.isFromReturnOrder)
        result.putBoolean("isShowingEmailAddress", this.isShowingEmailAddress)
        return result
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionReturnOrderToShippingAddress -> false
        this.addressId != other.addressId -> false
        this.isBillingAddress != other.isBillingAddress -> false
        this.isFromReturnOrder != other.isFromReturnOrder -> false
        this.isShowingEmailAddress != other.isShowingEmailAddress -> false
        else -> true
    }

    override fun hashCode(): Int {
        // With all defaults the hash is 1: addressId 0 gives 0, the two false flags keep it at 0,
        // and the true email flag adds 1.
        var result = this.addressId.hashCode()
        result = 31 * result + (if (this.isBillingAddress) 1 else 0)
        result = 31 * result + (if (this.isFromReturnOrder) 1 else 0)
        result = 31 * result + (if (this.isShowingEmailAddress) 1 else 0)
        return result
    }

    override fun toString(): String = buildString {
        // The label text is fixed here, so renaming the class does not change this output.
        append("ActionReturnOrderFragmentToShippingAddressFragment(addressId=")
        append(this@ActionReturnOrderToShippingAddress.addressId)
        append(", isBillingAddress=")
        append(this@ActionReturnOrderToShippingAddress.isBillingAddress)
        append(", isFromReturnOrder=")
        append(this@ActionReturnOrderToShippingAddress.isFromReturnOrder)
        append(", isShowingEmailAddress=")
        append(this@ActionReturnOrderToShippingAddress.isShowingEmailAddress)
        append(")")
    }
}
