/*
 * Describes the move from checkout to the add/edit address screen and packs its seven values into
 * a Bundle, each under a key that matches its property name. The arguments getter builds a new
 * Bundle on each read and picks Parcelable or Serializable storage for the address by inspecting
 * the Address class.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import java.io.Serializable

public data class CheckoutToAddEditAddressAction(
  public val addressId: Int,
  public val `address`: Address?,
  public val isGuestFlow: Boolean,
  public val isOpenedFromCheckout: Boolean,
  public val isShowingBillingAddress: Boolean,
  public val isFromReturnOrder: Boolean,
  public val isShowingEmailAddress: Boolean,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("addressId", this.addressId)
    // Parcelable is tried first, so a class that implements both interfaces is stored as a
    // Parcelable. A null address is put as a null entry rather than left out.
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result.putParcelable("address", this.`address` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result.putSerializable("address", this.`address` as Serializable?)
    } else {
      // Reached only when Address implements neither interface, in which case every read of
      // arguments throws.
      throw UnsupportedOperationException(Address::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isGuestFlow", this.isGuestFlow)
    result.putBoolean("isOpenedFromCheckout", this.isOpenedFromCheckout)
    result.putBoolean("isShowingBillingAddress", this.isShowingBillingAddress)
    result.putBoolean("isFromReturnOrder", this.isFromReturnOrder)
    result.putBoolean("isShowingEmailAddress", this.isShowingEmailAddress)
    return result
  }

  /**
   * The navigation action that is followed together with the arguments above.
   */
  public override val actionId: Int get() = R.id.action_checkoutFragment_to_addEditAddressFragment

  /**
   * Replaces the data-class default, so the printed name is the action's name and not this class's
   * name.
   */
  public override fun toString(): String =
      "ActionCheckoutFragmentToAddEditAddressFragment(addressId=$addressId, address=$address" +
          ", isGuestFlow=$isGuestFlow, isOpenedFromCheckout=$isOpenedFromCheckout" +
          ", isShowingBillingAddress=$isShowingBillingAddress, isFromReturnOrder=$isFromReturnOrder" +
          ", isShowingEmailAddress=$isShowingEmailAddress)"
}
