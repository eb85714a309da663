/*
 * Navigation action from the cart to the remove-item dialog. It carries the chosen CartItem in a
 * Bundle under the key "product".
 */
package app.cart.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import java.io.Serializable

data class RemoveItemDialogDirections(
    val product: CartItem
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_cartFragment_to_dialogRemoveItem

    /**
     * A new Bundle is built on each read. When CartItem implements both interfaces, Parcelable is
     * used.
     */
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CartItem::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                // This is reached only when CartItem implements neither Parcelable nor
                // Serializable, so navigation fails when the arguments are read.
                throw
 UnsupportedOperationException(CartItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionCartFragmentToDialogRemoveItem(product=$product)"
}
