/*
 * Navigation arguments for the sort products screen, rebuilt from a Bundle in which every argument
 * is optional: a missing key falls back to false or an empty string, while a key holding a null
 * string throws IllegalArgumentException.
 */
package app.productsfilter.sortproducts

import android.os.Bundle
import androidx.navigation.NavArgs

data class SortProductsFragmentArgs(
    val isFromWishList: Boolean = false,
    val sort: String = "",
    val direction: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortProductsFragmentArgs {
            bundle.classLoader = SortProductsFragmentArgs::class.java.classLoader
            val __isFromWishList : Boolean
            // getBoolean is reached only when the key exists, so a missing key maps to false
            // explicitly.
            __isFromWishList = if (bundle.containsKey("isFromWishList")) {
                bundle.getBoolean("isFromWishList")
            } else {
                false
            }
            val __sort : String?
            __sort = if (bundle.containsKey("sort")) {
                bundle.getString("sort")
                    ?: throw IllegalArgumentException("Argument \"sort\" is marked as non-null but was passed a null value.")} else {
                ""
            }
            val __direction : String?
            __direction = if (bundle.containsKey("direction")) {
                bundle.getString("direction")
                    ?: throw IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SortProductsFragmentArgs(
                __isFromWishList,
                __sort,
                __direction
            )
        }
    }
}
