/*
 * Holds the two required navigation arguments, a cart and share member details, and rebuilds them
 * from a Bundle. fromBundle reads the keys in turn, cart first, and throws at the first problem,
 * so a bundle lacking both keys reports only the missing cart. Each argument passes the same three
 * checks: the key is present, the declared type is Parcelable or Serializable, and the stored
 * value is not null.
 */
package app.payments.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import java.io.Serializable

data class PayWithShareFragmentArgs(
    val cart: Cart,
    val shareMemberDetails: ShareMemberDetails
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayWithShareFragmentArgs {
            // Set before any get so the bundle can resolve the app's own classes when it unpacks
            // parcelled values.
            bundle.classLoader = PayWithShareFragmentArgs::class.java.classLoader
            val containsKey = bundle.containsKey("cart")
            val cart = if (containsKey) {
                // Tests the declared class rather than the stored value, so a type implementing
                // neither interface fails with UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Cart::class.java) || Serializable::class.java.isAssignableFrom(
                        Cart::class.java
                    )
                ) {
                    // A key that is present but holds null fails here, which is reported
                    // separately from a missing key in the outer else; a value of another type
                    // fails the cast instead.
                    bundle.get("cart") as Cart?
                        ?: throw IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        Cart::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue")
            }

            val containsKey2 = bundle.containsKey("shareMemberDetails")
            val shareMemberDetails: ShareMemberDetails?
            if (containsKey2) {
                if (Parcelable::class.java.isAssignableFrom(ShareMemberDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        ShareMemberDetails::class.java
                    )
                ) {
                    shareMemberDetails = bundle.get("shareMemberDetails") as ShareMemberDetails?
                    if (shareMemberDetails == null) {
                        throw IllegalArgumentException("Argument \"shareMemberDetails\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw java.lang.UnsupportedOperationException(
                        ShareMemberDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareMemberDetails\" is missing and does not have an android:defaultValue")
            }

            return PayWithShareFragmentArgs(cart, shareMemberDetails)
        }
    }
}
