/*
 * Describes the move from checkout to the guest information screen. It passes the cart and a
 * guest-flow flag that defaults to false.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

public data class CheckoutToGuestInformationAction(
  public val cart: Cart,
  public val isCheckoutGuestFlow: Boolean = false,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Cart is non-null here, so the cast is to a non-null Parcelable. Parcelable wins when Cart
    // implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(Cart::class.java)) {
      result.putParcelable("cart", this.cart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Cart::class.java)) {
      result.putSerializable("cart", this.cart as Serializable)
    } else {
      throw UnsupportedOperationException(Cart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is always written, even when false. GuestInformationFragmentArgs therefore reads
    // the stored value rather than its own default.
    result.putBoolean("isCheckoutGuestFlow", this.isCheckoutGuestFlow)
    return result
  }

  /**
   * The action id that pairs with the cart and flag packed above.
   */
  public override val actionId: Int get() =
      R.id.action_checkoutFragment_to_guestInformationFragment2

  public override fun toString(): String =
      "ActionCheckoutFragmentToGuestInformationFragment2(cart=$cart, isCheckoutGuestFlow=$isCheckoutGuestFlow)"
}
