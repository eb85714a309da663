/*
 * Describes the move from the guest information screen back to checkout. It passes the cart under
 * the key that CheckoutFragmentArgs.fromBundle reads.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

public data class GuestInformationToCheckoutAction(
  public val cart: Cart,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable. If Cart is neither, every read of arguments
    // throws.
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

  /**
   * The action id for returning to checkout. The cart is non-null here, which matches
   * CheckoutFragmentArgs rejecting a null cart.
   */
  public override val actionId: Int get() =
      R.id.action_guestInformationFragment_to_checkoutFragment

  /**
   * Prints the action's name and the cart.
   */
  public override fun toString(): String =
      "ActionGuestInformationFragmentToCheckoutFragment(cart=$cart)"
}
