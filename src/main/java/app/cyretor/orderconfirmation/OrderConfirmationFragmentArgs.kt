/*
 * Rebuilds the single required order-confirmation argument from a navigation Bundle. fromBundle
 * checks that the key is present, that the model class is Parcelable or Serializable, and that the
 * stored value is non-null. It throws on any failure and otherwise wraps the value.
 */
package app.cyretor.orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.cyretor.data.model.CyreTorOrderConfirmation
import java.io.Serializable

data class OrderConfirmationFragmentArgs(
    val orderConfirmation: CyreTorOrderConfirmation
) : NavArgs {

    // Reports the name of the generated navigation arguments class
    override fun toString(): String {
        return "CyreTorOrderConfirmationFragmentArgs(orderConfirmation=$orderConfirmation)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
            // The class loader is set first so a Parcelable in the Bundle can be rebuilt with this
            // app's classes when it is read.
            bundle.setClassLoader(OrderConfirmationFragmentArgs::class.java.classLoader)
            val orderConfirmation: CyreTorOrderConfirmation?
            if (bundle.containsKey("orderConfirmation")) {
                // This tests the model's class, not the stored value, so it gives the same result
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(CyreTorOrderConfirmation::class.java) || Serializable::class.java.isAssignableFrom(
                        CyreTorOrderConfirmation::class.java
                    )
                ) {
                    orderConfirmation = bundle["orderConfirmation"] as CyreTorOrderConfirmation?
                } else {
                    throw UnsupportedOperationException(CyreTorOrderConfirmation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null still fails, because the property is
                // non-null.
                if (orderConfirmation == null) {
                    throw java.lang.IllegalArgumentException("Argument \"orderConfirmation\" is marked as non-null but was passed a null value.")
                }
                return OrderConfirmationFragmentArgs(orderConfirmation)
            } else {
                // A missing key has no default value to fall back on, so this path throws as well.
                throw java.lang.IllegalArgumentException("Required argument \"orderConfirmation\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
