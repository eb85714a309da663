/*
 * Describes one navigation action to the products list screen. The constructor holds the title and
 * filter values, and the arguments property turns them into a Bundle under fixed string keys that
 * the receiving screen must read back with the same names.
 */
package app.categories.children

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

data class ActionNewSubCategoriesChildrenFragmentToProductsListFragment(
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
    override val actionId: Int get() = R.id.action_NewSubCategoriesChildrenFragment_to_productsListFragment

    /**
     * A new Bundle is built on every read, so changing it does not change this object. Null
     * strings are stored as null under their keys.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        result.putBoolean("usingDeepLinks", this.usingDeepLinks)
        result.putString("option", this.option)
        result.putString("gender", this.gender)
        result.putString("category", this.category)
        // This key is snake_case, unlike the property name, so the receiving side must look up
        // filter_type and not filterType.
        result.putString("filter_type", this.filterType)
        result.putBoolean("hasDiscountedPrice", this.hasDiscountedPrice)
        result.putString("stores", this.stores)
        result.putString("brands", this.brands)
        result.putString("fromPrice", this.fromPrice)
        result.putString("toPrice", this.toPrice)
        result.putBoolean("excludeOutOfStock", this.excludeOutOfStock)
        return result
    }
}
