/*
 * Navigation action from the cart to the guest information screen. It carries the cart and the
 * guest-checkout flag and packs them into a Bundle under the keys "cart" and
 * "isCheckoutGuestFlow".
 */
package app.cart.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

data class GuestInformationDirections(
    val cart: Cart,
    val isCheckoutGuestFlow: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_cartFragment_to_guestInformationFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable. A Cart that implements neither makes
            // reading the arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Cart::class.java)) {
                result.putParcelable("cart", this.cart as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Cart::class.java)) {
                result.putSerializable("cart", this.cart as Serializable)
            } else {
                throw
 UnsupportedOperationException(Cart::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isCheckoutGuestFlow", this.isCheckoutGuestFlow)
            return result
        }

    /**
     * The toString uses the action's name rather than the class name.
     */
    override fun toString(): String =
        "ActionCartFragmentToGuestInformationFragment(cart=$cart, isCheckoutGuestFlow=$isCheckoutGuestFlow)"
}
