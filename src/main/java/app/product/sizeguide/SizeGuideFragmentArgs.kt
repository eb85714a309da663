/*
 * Holds the navigation arguments for the size guide screen and rebuilds them from a Bundle. The
 * product id is required, and a missing or null value is rejected with IllegalArgumentException.
 */
package app.product.sizeguide

import android.os.Bundle
import androidx.navigation.NavArgs

data class SizeGuideFragmentArgs(
        val productId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SizeGuideFragmentArgs {
            bundle.setClassLoader(SizeGuideFragmentArgs::class.java.classLoader)
            // A missing key and a key stored as null are checked separately, so each case gets its
            // own error message.
            if (!bundle.containsKey("product_id")) {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productId : String?
            __productId = bundle.getString("product_id")
            if (__productId == null) {
                throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
            }
            return SizeGuideFragmentArgs(__productId)
        }
    }
}
