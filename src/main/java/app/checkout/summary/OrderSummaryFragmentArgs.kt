/*
 * Rebuilds the order summary screen's navigation arguments from a Bundle. Each of the three keys
 * must be present, or fromBundle throws IllegalArgumentException. orderSummary must also hold a
 * non-null value, while shareMemberDetails and cartData may be stored as null. Each value is read
 * untyped with bundle.get and then cast to its declared class.
 */
package app.checkout.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

data class OrderSummaryFragmentArgs(val orderSummary: OrderSummary, val shareMemberDetails : ShareMemberDetails?, val cartData: Cart?):
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSummaryFragmentArgs {
            // Sets the class loader before any read so that Parcelable values of the app's own
            // classes can be unmarshalled.
            bundle.classLoader = OrderSummaryFragmentArgs::class.java.classLoader
            val __orderSummary : OrderSummary?
            if (bundle.containsKey("orderSummary")) {
                // The check inspects the declared class, not the stored value, so it throws
                // UnsupportedOperationException only if OrderSummary is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
                    // A stored value of a different type fails this cast with ClassCastException.
                    __orderSummary = bundle.get("orderSummary") as OrderSummary?
                } else {
                    throw UnsupportedOperationException(OrderSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here because the constructor takes a
                // non-null orderSummary.
                if (__orderSummary == null) {
                    throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
            }
            // Unlike orderSummary, a present key holding null yields a null shareMemberDetails,
            // and only a missing key throws.
            val __shareMemberDetails = if (bundle.containsKey("shareMemberDetails")) {
                if (Parcelable::class.java.isAssignableFrom(ShareMemberDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShareMemberDetails::class.java)
                ) {
                    bundle.get("shareMemberDetails") as ShareMemberDetails?
                } else {
                    throw UnsupportedOperationException(
                        ShareMemberDetails::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {
                throw IllegalArgumentException("Required argument \"shareMemberDetails\" is missing and does not have an android:defaultValue")
            }
            // Same rules as shareMemberDetails: the key is required, but its value may be null.
            val __cartData = if (bundle.containsKey("cartData")) {
                if (Parcelable::class.java.isAssignableFrom(Cart::class.java) ||
                    Serializable::class.java.isAssignableFrom(Cart::class.java)
                ) {
                    bundle.get("cartData") as Cart?
                } else {
                    throw UnsupportedOperationException(
                        Cart::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {
                throw IllegalArgumentException("Required argument \"cartData\" is missing and does not have an android:defaultValue")
            }
            return OrderSummaryFragmentArgs(__orderSummary, __shareMemberDetails,__cartData)
        }
    }
}
