/*
 * Carries the CartItem for the remove-item dialog as a navigation argument and rebuilds it from a
 * Bundle, throwing rather than returning a partial result when it cannot.
 */
package app.cart.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import java.io.Serializable

data class RemoveItemDialogArgs(
    val product: CartItem
) : NavArgs {

    override fun toString(): String {
        return """DialogRemoveItemArgs(product=$product)"""
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveItemDialogArgs {
            // Set before reading so the bundle restores the CartItem with this class's class
            // loader.
            bundle.classLoader = RemoveItemDialogArgs::class.java.getClassLoader()
            val product : CartItem?
            if (bundle.containsKey("product")) {
                // The type check runs before the read; a CartItem that is neither Parcelable nor
                // Serializable raises UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
                    product = bundle.get("product") as CartItem?
                } else {
                    throw UnsupportedOperationException(CartItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null and a missing key both throw IllegalArgumentException,
                // because there is no default value.
                if (product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            return RemoveItemDialogArgs(product)
        }
    }
}
