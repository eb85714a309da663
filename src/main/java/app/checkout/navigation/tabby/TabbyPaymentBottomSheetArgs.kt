/*
 * Rebuilds the single required navigation argument, a checkout token string, from a Bundle. The
 * resulting holder compares and hashes by that token alone, so two holders with the same token are
 * equal.
 */
package app.checkout.navigation.tabby

import android.os.Bundle
import androidx.navigation.NavArgs

class TabbyPaymentBottomSheetArgs(
    val checkoutToken: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.checkout.navigation.tabby.TabbyPaymentBottomSheetArgs {
            // The class loader is set before any read so that unparcelling the bundle resolves
            // classes through the app's own loader.
            bundle.classLoader = app.checkout.navigation.tabby.TabbyPaymentBottomSheetArgs::class.java.classLoader
            // A missing key and a key present with a null value both end in
            // IllegalArgumentException, so a returned holder always has a non-null token.
            val __checkoutToken : String?
            if (bundle.containsKey("checkoutToken")) {
                __checkoutToken = bundle.getString("checkoutToken")
                if (__checkoutToken == null) {
                    throw IllegalArgumentException("Argument \"checkoutToken\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutToken\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return TabbyPaymentBottomSheetArgs(__checkoutToken)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TabbyPaymentBottomSheetArgs)
            return false
        if (this.checkoutToken != other.checkoutToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = checkoutToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabbyPaymentBottomSheetArgs(checkoutToken=${checkoutToken})"
    }
}
