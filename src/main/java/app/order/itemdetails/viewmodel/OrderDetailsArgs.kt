/*
 * Holds the order id argument for the order details screen and rebuilds it from a navigation
 * Bundle. fromBundle throws IllegalArgumentException when the "orderId" key is absent and when it
 * holds null, so a built instance always has an id. Equality and hash code use only orderId.
 */
package app.order.itemdetails.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

class OrderDetailsArgs(
    val orderId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsArgs {
            bundle.classLoader = OrderDetailsArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                // getString also gives null when the stored value is not a String, which the check
                // below rejects.
                __orderId = bundle.getString("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            if (__orderId == null) {
                throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")

            }
            return OrderDetailsArgs(__orderId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsArgs) return false
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "OrderDetailsFragmentArgs(orderId=$orderId)"
    }
}
