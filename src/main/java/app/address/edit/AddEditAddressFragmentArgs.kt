/*
 * Builds the add/edit address screen's navigation arguments from a Bundle, one key at a time.
 * Optional keys fall back to fixed defaults, and the "address" key must be present. fromBundle is
 * the only way shown to build an instance, and it either returns a complete object or throws.
 */
package app.address.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import java.io.Serializable

data class AddEditAddressFragmentArgs(
  val addressId: Int,
  val address: Address?,
  val isGuestFlow: Boolean,
  val isOpenedFromCheckout: Boolean,
  val isShowingBillingAddress: Boolean,
  val isFromReturnOrder: Boolean,
  val isShowingEmailAddress: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddEditAddressFragmentArgs {
      // Sets the class loader first so a Parcelable or Serializable Address stored in the bundle
      // can be read back by the bundle.get call below.
      bundle.classLoader = AddEditAddressFragmentArgs::class.java.classLoader
      val __addressId : Int
      // A missing addressId becomes 0 rather than an error.
      if (bundle.containsKey("addressId")) {
        __addressId = bundle.getInt("addressId")
      } else {
        __addressId = 0
      }
      // The value may be null, but the key itself is required: a bundle holding "address" mapped
      // to null gives a null address, while a bundle without the key throws.
      val __address : Address?
      if (bundle.containsKey("address")) {
        // This reflective check guards the unchecked bundle.get cast. If Address were neither
        // Parcelable nor Serializable, reading any bundle that contains the key would throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __address = bundle.get("address") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      val __isGuestFlow : Boolean
      if (bundle.containsKey("isGuestFlow")) {
        __isGuestFlow = bundle.getBoolean("isGuestFlow")
      } else {
        __isGuestFlow = false
      }
      val __isOpenedFromCheckout : Boolean
      if (bundle.containsKey("isOpenedFromCheckout")) {
        __isOpenedFromCheckout = bundle.getBoolean("isOpenedFromCheckout")
      } else {
        __isOpenedFromCheckout = false
      }
      val __isShowingBillingAddress : Boolean
      if (bundle.containsKey("isShowingBillingAddress")) {
        __isShowingBillingAddress = bundle.getBoolean("isShowingBillingAddress")
      } else {
        __isShowingBillingAddress = false
      }
      val __isFromReturnOrder : Boolean
      if (bundle.containsKey("isFromReturnOrder")) {
        __isFromReturnOrder = bundle.getBoolean("isFromReturnOrder")
      } else {
        __isFromReturnOrder = false
      }
      // This flag alone defaults to true. A bundle holding only "address" gives addressId 0, the
      // four other flags false and isShowingEmailAddress true.
      val __isShowingEmailAddress : Boolean
      if (bundle.containsKey("isShowingEmailAddress")) {
        __isShowingEmailAddress = bundle.getBoolean("isShowingEmailAddress")
      } else {
        __isShowingEmailAddress = true
      }
      return AddEditAddressFragmentArgs(__addressId, __address,
          __isGuestFlow, __isOpenedFromCheckout, __isShowingBillingAddress, __isFromReturnOrder,
          __isShowingEmailAddress)
    }
  }
}
