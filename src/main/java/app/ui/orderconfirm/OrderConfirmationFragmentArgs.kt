/*
 * Rebuilds the typed order-confirmation argument from a navigation Bundle. It succeeds only when
 * the key is present, its value is not null, and OrderConfirmation is a type a Bundle can hold;
 * every other case throws instead of returning.
 */
package app.ui.orderconfirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.stylist.data.model.OrderConfirmation
import java.io.Serializable

data class OrderConfirmationFragmentArgs(
    val orderConfirmation: OrderConfirmation
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
            // The class loader is set before reading so that bundle.get can unparcel
            // OrderConfirmation using this module's classes.
            bundle.classLoader = OrderConfirmationFragmentArgs::class.java.classLoader
            val __orderConfirmation: OrderConfirmation?
            if (bundle.containsKey("orderConfirmation")) {
                // The check is made against the class, not the stored value, so it fails the same
                // way on every call whenever OrderConfirmation is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(OrderConfirmation::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderConfirmation::class.java)
                ) {
                    __orderConfirmation = bundle.get("orderConfirmation") as OrderConfirmation?
                } else {
                    throw UnsupportedOperationException(
                        OrderConfirmation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is still rejected, because the
                // orderConfirmation property is non-null.
                if (__orderConfirmation == null) {
                    throw IllegalArgumentException("Argument \"orderConfirmation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderConfirmation\" is missing and does not have an android:defaultValue")
            }
            return OrderConfirmationFragmentArgs(__orderConfirmation)
        }
    }
}
