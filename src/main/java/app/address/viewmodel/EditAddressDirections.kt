/*
 * Carries the arguments for navigating from the address list to the edit-address screen, using the
 * same seven values as the add-address action. Reading arguments yields a new Bundle keyed by
 * property name. Value-based equals and hashCode let two instances with equal contents stand for
 * the same navigation.
 */
package app.address.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import java.io.Serializable

class EditAddressDirections(
  val addressId: Int,
  val address: Address?,
  val isGuestFlow: Boolean,
  val isOpenedFromCheckout: Boolean,
  val isShowingBillingAddress: Boolean,
  val isFromReturnOrder: Boolean,
  val isShowingEmailAddress: Boolean
) : NavDirections {

  /**
   * This is the edit-screen action, so it leads to a different destination from
   * AddAddressDirections even with identical arguments.
   */
  override val actionId: Int = R.id.action_addressesListFragment_to_editAddressFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("addressId", this.addressId)
      // Address goes in as Parcelable if possible and as Serializable otherwise. When it
      // implements neither, every read of arguments throws UnsupportedOperationException. A null
      // address is kept as a null entry.
      if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      } else {
        throw UnsupportedOperationException(
          Address::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      // The flags are written as Booleans under their exact property names, which the receiving
      // screen must match.
      result.putBoolean("isGuestFlow", this.isGuestFlow)
      result.putBoolean("isOpenedFromCheckout", this.isOpenedFromCheckout)
      result.putBoolean("isShowingBillingAddress", this.isShowingBillingAddress)
      result.putBoolean("isFromReturnOrder", this.isFromReturnOrder)
      result.putBoolean("isShowingEmailAddress", this.isShowingEmailAddress)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditAddressDirections) return false
    if (addressId != other.addressId) return false
    if (address != other.address) return false
    if (isGuestFlow != other.isGuestFlow) return false
    if (isOpenedFromCheckout != other.isOpenedFromCheckout) return false
    if (isShowingBillingAddress != other.isShowingBillingAddress) return false
    if (isFromReturnOrder != other.isFromReturnOrder) return false
    if (isShowingEmailAddress != other.isShowingEmailAddress) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the fields with multiplier 31. A null address hashes to 0, and each true flag adds
    // 1 at its step.
    var result = addressId.hashCode()
    result = 31 * result + address.hashCode()
    result = 31 * result + (if (isGuestFlow) 1 else 0)
    result = 31 * result + (if (isOpenedFromCheckout) 1 else 0)
    result = 31 * result + (if (isShowingBillingAddress) 1 else 0)
    result = 31 * result + (if (isFromReturnOrder) 1 else 0)
    result = 31 * result + (if (isShowingEmailAddress) 1 else 0)
    return result
  }

  override fun toString(): String = buildString {
    // The printed label names the action rather than this class.
    append("ActionAddressesListFragmentToEditAddressFragment")
    append("(")
    append("addressId=")
    append(addressId)
    append(", ")
    append("address=")
    append(address)
    append(", ")
    append("isGuestFlow=")
    append(isGuestFlow)
    append(", ")
    append("isOpenedFromCheckout=")
    append(isOpenedFromCheckout)
    append(", ")
    append("isShowingBillingAddress=")
    append(isShowingBillingAddress)
    append(", ")
    append("isFromReturnOrder=")
    append(isFromReturnOrder)
    append(", ")
    append("isShowingEmailAddress=")
    append(isShowingEmailAddress)
    append(")")
  }
}
