/*
 * Describes one navigation action to the product list destination, carrying fourteen filter and
 * context arguments that default to null or false, so a caller sets only the ones it needs.
 * Navigation reads actionId to pick the action and arguments to fill the destination's Bundle.
 * Both are getters, so a new Bundle is built on every access.
 */
package app.common3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

data class ActionGlobalProductListDirections(

    val title: String? = null,

    val categoryId: String? = null,

    val storeId: String? = null,

    val usingDeepLinks: Boolean = false,

    val option: String? = null,

    val gender: String? = null,

    val category: String? = null,

    val filterType: String? = null,

    val hasDiscountedPrice: Boolean = false,

    val stores: String? = null,

    val brands: String? = null,

    val fromPrice: String? = null,

    val toPrice: String? = null,

    val excludeOutOfStock: Boolean = false

) : NavDirections {

    /**
     * Every property is written, nulls included, so each key is always present in the Bundle even
     * when its value is null.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        bundle.putString("categoryId", this.categoryId)
        bundle.putString("storeId", this.storeId)
        bundle.putBoolean("usingDeepLinks", this.usingDeepLinks)
        bundle.putString("option", this.option)
        bundle.putString("gender", this.gender)
        bundle.putString("category", this.category)
        // The key here is filter_type rather than the property name, so a reader must fetch it
        // under that key.
        bundle.putString("filter_type", this.filterType)
        bundle.putBoolean("hasDiscountedPrice", this.hasDiscountedPrice)
        bundle.putString("stores", this.stores)
        bundle.putString("brands", this.brands)
        // Prices are stored as Strings, not numbers, so a reader must fetch them with getString.
        bundle.putString("fromPrice", this.fromPrice)
        bundle.putString("toPrice", this.toPrice)
        bundle.putBoolean("excludeOutOfStock", this.excludeOutOfStock)
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_global_productListFragment
    }

    // Reports the name of the navigation action
    override fun toString(): String {
        return "ActionGlobalProductListFragment(title=$title, categoryId=$categoryId, storeId=$storeId, " +
                "usingDeepLinks=$usingDeepLinks, option=$option, gender=$gender, category=$category, " +
                "filterType=$filterType, hasDiscountedPrice=$hasDiscountedPrice, stores=$stores, brands=$brands, " +
                "fromPrice=$fromPrice, toPrice=$toPrice, excludeOutOfStock=$excludeOutOfStock)"
    }
}
