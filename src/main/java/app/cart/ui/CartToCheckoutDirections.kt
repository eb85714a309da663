/*
 * Describes the navigation from the cart to checkout, with the cart as its only argument, for the
 * Navigation component. Each read of arguments builds a new Bundle and stores the cart under
 * "cart". It stores a Parcelable when Cart implements that, else a Serializable, and throws
 * UnsupportedOperationException when Cart is neither.
 */
package app.cart.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

class CartToCheckoutDirections(
  val cart: Cart
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_cartFragment_to_checkoutFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The Parcelable check runs first, so a Cart that implements both is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Cart::class.java)) {
        result.putParcelable("cart", this.cart as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Cart::class.java)) {
        result.putSerializable("cart", this.cart as Serializable)
      } else {
        throw UnsupportedOperationException(Cart::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is CartToCheckoutDirections) return false
    if (cart != other.cart) return false
    return true
  }

  /**
   * Hashes only the cart, which matches equals, since equals compares nothing else.
   */
  override fun hashCode(): Int {
    var result = cart.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionCartFragmentToCheckoutFragment(cart=" + cart + ")"
  }
}
