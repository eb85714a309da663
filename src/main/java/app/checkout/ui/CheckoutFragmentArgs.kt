/*
 * Rebuilds the checkout screen's single required cart argument from a navigation Bundle, and fails
 * fast when the key is missing or holds null.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

public data class CheckoutFragmentArgs(
  public val cart: Cart,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      // Sets the bundle's class loader before reading, so the stored Cart can be unparcelled with
      // this module's classes.
      bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
      val __cart : Cart?
      if (bundle.containsKey("cart")) {
        // The check looks at the Cart class, not the stored value, so for a given build it either
        // always passes or always throws.
        if (Parcelable::class.java.isAssignableFrom(Cart::class.java) ||
            Serializable::class.java.isAssignableFrom(Cart::class.java)) {
          __cart = bundle.get("cart") as Cart?
        } else {
          throw UnsupportedOperationException(Cart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is still rejected, because the constructor requires
        // a non-null cart.
        if (__cart == null) {
          throw IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFragmentArgs(__cart)
    }
  }
}
