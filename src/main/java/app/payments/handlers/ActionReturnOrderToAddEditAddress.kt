/*
 * Describes one navigation action from the return-order screen to the add/edit address screen as a
 * NavDirections value for the Navigation component. The seven constructor values are fixed. Each
 * time arguments is read, it builds a new Bundle from them and stores the Address by whichever
 * interface the Address class implements. equals, hashCode and toString each cover all seven
 * values in the same order.
 */
package app.payments.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.addresses.Address

class ActionReturnOrderToAddEditAddress(
    val addressId: Int,
    val address: Address?,
    val isGuestFlow: Boolean,
    val isOpenedFromCheckout: Boolean,
    val isShowingBillingAddress: Boolean,
    val isFromReturnOrder: Boolean,
    val isShowingEmailAddress: Boolean
) : NavDirections {
    /**
     * NavController resolves this id in the navigation graph, so the resource must name an action
     * defined there.
     */
    override val actionId: Int = R.id.action_returnOrderFragment_to_addEditAddressFragment

    /**
     * This is a getter, so every read returns a fresh Bundle. Its keys are the argument names the
     * destination reads, and renaming one breaks that link.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("addressId", this.addressId)
        // The test is on the Address class, not the value, so a null address is stored as a null
        // Parcelable or Serializable. If Address implements neither interface, every read throws,
        // whether address is null or not.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.putParcelable("address", this.address as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.putSerializable("address", this.address as java.io.Serializable?)
        } else {
            throw UnsupportedOperationException("${Address::class.java.name} must " +
                    "implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isGuestFlow", this.isGuestFlow)
        result.putBoolean("isOpenedFromCheckout", this.isOpenedFromCheckout)
        result.putBoolean("isShowingBillingAddress", this.isShowingBillingAddress)
        result.putBoolean("isFromReturnOrder", this.isFromReturnOrder)
        result.putBoolean("isShowingEmailAddress", this.isShowingEmailAddress)
        return result
    }

    /**
     * Compares the same fields that hashCode mixes, so equal instances get equal hashes; address
     * is compared with Address.equals.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionReturnOrderToAddEditAddress -> false
        this.addressId != other.addressId -> false
        this.address != other.address -> false
        this.isGuestFlow != other.isGuestFlow -> false
        this.isOpenedFromCheckout != other.isOpenedFromCheckout -> false
        this.isShowingBillingAddress != other.isShowingBillingAddress -> false
        this.isFromReturnOrder != other.isFromReturnOrder -> false
        this.isShowingEmailAddress != other.isShowingEmailAddress -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = this.addressId.hashCode()
        // A null address adds 0 and each flag adds 1 or 0. For example, addressId 2 with a null
        // address and all flags false gives 62, then 1922, and finally 1775007362.
        result = 31 * result + (this.address?.hashCode() ?: 0)
        result = 31 * result + (if (this.isGuestFlow) 1 else 0)
        result = 31 * result + (if (this.isOpenedFromCheckout) 1 else 0)
        result = 31 * result + (if (this.isShowingBillingAddress) 1 else 0)
        result = 31 * result + (if (this.isFromReturnOrder) 1 else 0)
        result = 31 * result + (if (this.isShowingEmailAddress) 1 else 0)
        return result
    }

    override fun toString(): String = buildString {
        append("ActionReturnOrderFragmentToAddEditAddressFragment(addressId=")
        append(this@ActionReturnOrderToAddEditAddress.addressId)
        append(", address=")
        append(this@ActionReturnOrderToAddEditAddress.address)
        append(", isGuestFlow=")
        append(this@ActionReturnOrderToAddEditAddress.isGuestFlow)
        append(", isOpenedFromCheckout=")
        append(this@ActionReturnOrderToAddEditAddress.isOpenedFromCheckout)
        append(", isShowingBillingAddress=")
        append(this@ActionReturnOrderToAddEditAddress.isShowingBillingAddress)
        append(", isFromReturnOrder=")
        append(this@ActionReturnOrderToAddEditAddress.isFromReturnOrder)
        append(", isShowingEmailAddress=")
        append(this@ActionReturnOrderToAddEditAddress.isShowingEmailAddress)
        append(")")
    }
}
