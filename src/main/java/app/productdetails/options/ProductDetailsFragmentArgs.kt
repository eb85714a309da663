/*
 * Holds the product_id navigation argument, which fromBundle reads back from a Bundle under the
 * same key that ActionToSizeGuideFragment writes.
 */
package app.productdetails.options

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val productId: String = "''"
) : NavArgs {
    override fun toString(): String = "SMBProductDetailsFragmentArgs(productId=$productId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                // A key that is present but holds a null value is rejected with
                // IllegalArgumentException.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key falls back to the same default as the constructor.
                __productId = "''"
            }
            return ProductDetailsFragmentArgs(__productId)
        }
    }
}
