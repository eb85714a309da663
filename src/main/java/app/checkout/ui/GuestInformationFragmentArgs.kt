/*
 * Rebuilds the guest information screen's arguments from a Bundle. The cart is required and must
 * be non-null, while isCheckoutGuestFlow falls back to false when its key is absent.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

public data class GuestInformationFragmentArgs(
  public val cart: Cart,
  public val isCheckoutGuestFlow: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GuestInformationFragmentArgs {
      // Sets the class loader before reading so the stored Cart can be unparcelled.
      bundle.classLoader = GuestInformationFragmentArgs::class.java.classLoader
      val __cart : Cart?
      if (bundle.containsKey("cart")) {
        // Tests the Cart class rather than the stored value, so it either always passes or always
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Cart::class.java) ||
            Serializable::class.java.isAssignableFrom(Cart::class.java)) {
          __cart = bundle.get("cart") as Cart?
        } else {
          throw UnsupportedOperationException(Cart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A cart key that is present but null is rejected separately from a missing key.
        if (__cart == null) {
          throw IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue")
      }
      val __isCheckoutGuestFlow : Boolean
      // Only whether the key exists is checked. For example, a bundle holding only cart gives
      // false, and one written by CheckoutToGuestInformationAction with true gives true.
      if (bundle.containsKey("isCheckoutGuestFlow")) {
        __isCheckoutGuestFlow = bundle.getBoolean("isCheckoutGuestFlow")
      } else {
        __isCheckoutGuestFlow = false
      }
      return GuestInformationFragmentArgs(__cart, __isCheckoutGuestFlow)
    }
  }
}
