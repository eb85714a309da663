/*
 * Holds the single required argument of the cancel-item dialog, an OrderProduct, and rebuilds it
 * from a navigation Bundle. fromBundle sets the class loader, checks that the key is present,
 * checks that the type can be stored in a Bundle, casts the value and rejects null. Each failure
 * throws instead of falling back to a default. Equality and hash code depend only on productOrder.
 */
package app.order.itemdetails.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import java.io.Serializable

class CancelItemDialogArgs(
    val productOrder: OrderProduct
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelItemDialogArgs {
            // The class loader is set before reading so the Bundle can unmarshal OrderProduct
            // using this app's classes.
            bundle.classLoader = CancelItemDialogArgs::class.java.classLoader
            val __productOrder : OrderProduct?
            if (bundle.containsKey("productOrder")) {
                // A type that is neither Parcelable nor Serializable cannot come out of a Bundle,
                // so it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OrderProduct::class.java) || Serializable::class.java.isAssignableFrom(OrderProduct::class.java)) {
                    __productOrder = bundle.get("productOrder") as OrderProduct?
                } else {
                    throw UnsupportedOperationException(OrderProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productOrder\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null still fails here, so a built instance
            // always holds a product.
            if (__productOrder == null) {
                throw IllegalArgumentException("Argument \"productOrder\" is marked as non-null but was passed a null value.")

            }
            return CancelItemDialogArgs(__productOrder)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelItemDialogArgs) return false
        if (productOrder != other.productOrder) return false
        return true
    }

    override fun hashCode(): Int {
        return productOrder.hashCode()
    }

    override fun toString(): String {
        return "DialogCancelItemArgs(productOrder=$productOrder)"
    }
}
