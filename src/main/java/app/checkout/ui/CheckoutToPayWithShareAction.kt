/*
 * Describes the move from checkout to the pay-with-share screen and carries a cart and share
 * member details, both required. The arguments getter stores each one under its property name and
 * picks Parcelable or Serializable by inspecting the class.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

public data class CheckoutToPayWithShareAction(
  public val cart: Cart,
  public val shareMemberDetails: ShareMemberDetails,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Cart::class.java)) {
      // Both casts are non-null because both properties are non-null. Parcelable is preferred when
      // a class implements both interfaces.
      result.putParcelable("cart", this.cart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Cart::class.java)) {
      result.putSerializable("cart", this.cart as Serializable)
    } else {
      // Thrown on every read of arguments if Cart implements neither interface. The
      // ShareMemberDetails check is only reached after the cart has been stored.
      throw UnsupportedOperationException(Cart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ShareMemberDetails::class.java)) {
      result.putParcelable("shareMemberDetails", this.shareMemberDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShareMemberDetails::class.java)) {
      result.putSerializable("shareMemberDetails", this.shareMemberDetails as Serializable)
    } else {
      throw UnsupportedOperationException(ShareMemberDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * The action id used with the cart and share member details.
   */
  public override val actionId: Int get() = R.id.action_checkoutFragment_to_payWithShareFragment

  /**
   * Prints the action's name and both values rather than the class name.
   */
  public override fun toString(): String =
      "ActionCheckoutFragmentToPayWithShareFragment(cart=$cart, shareMemberDetails=$shareMemberDetails)"
}
