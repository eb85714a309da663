/*
 * Navigation directions to the add/edit address screen, carrying an address id, an optional
 * address and flags. Each read of arguments builds a fresh Bundle under fixed string keys, which
 * the destination must read back with the same names. actionId names the action that navigation
 * follows.
 */
package app.melrobex.address.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import java.io.Serializable

data class ActionShippingAddressFragmentToAddEditAddressFragment(
    val addressId: Int,
    val address: Address?,
    val isGuestFlow: Boolean,
    val isOpenedFromCheckout: Boolean,
    val isShowingBillingAddress: Boolean,
    val isFromReturnOrder: Boolean,
    val isShowingEmailAddress: Boolean
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("addressId", this@ActionShippingAddressFragmentToAddEditAddressFragment.addressId)
            // Chooses the Bundle writer at runtime from Address's class: Parcelable is tried
            // first, then Serializable. Any other type throws UnsupportedOperationException on
            // every access. A null address passes through either nullable cast and is stored as
            // null.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                result.putParcelable("address", this@ActionShippingAddressFragmentToAddEditAddressFragment.address as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                result.putSerializable("address", this@ActionShippingAddressFragmentToAddEditAddressFragment.address as Serializable?)
            } else {
                throw UnsupportedOperationException(Address::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isGuestFlow", this@ActionShippingAddressFragmentToAddEditAddressFragment.isGuestFlow)
            result.putBoolean("isOpenedFromCheckout",
                    this@ActionShippingAddressFragmentToAddEditAddressFragment.isOpenedFromCheckout)
            result.putBoolean("isShowingBillingAddress",
                    this@ActionShippingAddressFragmentToAddEditAddressFragment.isShowingBillingAddress)
            result.putBoolean("isFromReturnOrder",
                    this@ActionShippingAddressFragmentToAddEditAddressFragment.isFromReturnOrder)
            result.putBoolean("isShowingEmailAddress",
                    this@ActionShippingAddressFragmentToAddEditAddressFragment.isShowingEmailAddress)
            return result
        }

    /**
     * Must match an action id defined in the navigation graph for the current destination.
     */
    override val actionId: Int
        get() = R.id.action_shippingAddressFragment_to_addEditAddressFragment

}
