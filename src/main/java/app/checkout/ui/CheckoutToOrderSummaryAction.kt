/*
 * Describes the move from checkout to the order summary screen. It takes a required order summary
 * and two optional values, shareMemberDetails and cartData, both defaulting to null. Each value is
 * stored under its property name: as a Parcelable if its class implements Parcelable, otherwise as
 * a Serializable. Any class that implements neither makes the arguments getter throw.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

public data class CheckoutToOrderSummaryAction(
  public val orderSummary: OrderSummary,
  public val shareMemberDetails: ShareMemberDetails? = null,
  public val cartData: Cart? = null,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    // The same three-way check repeats for each value. Since it tests classes rather than values,
    // a failing check throws on every read, whatever the values are.
    if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java)) {
      result.putParcelable("orderSummary", this.orderSummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
      result.putSerializable("orderSummary", this.orderSummary as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ShareMemberDetails::class.java)) {
      // This is a nullable cast, so a null shareMemberDetails is still put under its key with a
      // null value, and the key appears present to the receiver.
      result.putParcelable("shareMemberDetails", this.shareMemberDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ShareMemberDetails::class.java)) {
      result.putSerializable("shareMemberDetails", this.shareMemberDetails as Serializable?)
    } else {
      throw UnsupportedOperationException(ShareMemberDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Cart::class.java)) {
      // Null handling matches shareMemberDetails. For example, building the action with only an
      // order summary yields a bundle with orderSummary set and both shareMemberDetails and
      // cartData mapped to null.
      result.putParcelable("cartData", this.cartData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Cart::class.java)) {
      result.putSerializable("cartData", this.cartData as Serializable?)
    } else {
      throw UnsupportedOperationException(Cart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override val actionId: Int get() = R.id.action_checkoutFragment_to_orderSummaryFragment

  /**
   * Prints the action's name together with all three values, nulls included.
   */
  public override fun toString(): String =
      "ActionCheckoutFragmentToOrderSummaryFragment(orderSummary=$orderSummary" +
          ", shareMemberDetails=$shareMemberDetails, cartData=$cartData)"
}
