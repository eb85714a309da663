/*
 * Describes the navigation action from the subcategories screen to the products list, carrying
 * fourteen optional filter and context values. The arguments bundle writes every field on each
 * read, so a missing string travels as a null entry and a missing flag as false. equals and
 * hashCode cover all fourteen fields, so two actions built with the same values are
 * interchangeable.
 */
package app.categories.sub

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

class ActionToProductsListFragment(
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

    override val actionId: Int get() = R.id.action_subCategoriesFragment_to_productsListFragment

    /**
     * Built fresh on every access, so changes to a returned Bundle do not affect later reads.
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
        // This key is snake_case unlike the others, so the value has to be read back under
        // "filter_type", not "filterType".
        result.putString("filter_type", this.filterType)
        result.putBoolean("hasDiscountedPrice", this.hasDiscountedPrice)
        result.putString("stores", this.stores)
        result.putString("brands", this.brands)
        // Price bounds are kept and sent as strings; nothing here checks that they parse or that
        // fromPrice is below toPrice.
        result.putString("fromPrice", this.fromPrice)
        result.putString("toPrice", this.toPrice)
        result.putBoolean("excludeOutOfStock", this.excludeOutOfStock)
        return result
    }

    /**
     * Compares field by field in declaration order and stops at the first difference; nullable
     * strings compare by content through ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProductsListFragment) return false
        if (title != other.title) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (storeId != other.storeId) {
            return false
        }
        if (usingDeepLinks != other.usingDeepLinks) {
            return false
        }
        if (option != other.option) {
            return false
        }
        if (gender != other.gender) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (filterType != other.filterType) {
            return false
        }
        if (hasDiscountedPrice != other.hasDiscountedPrice) {
            return false
        }
        if (stores != other.stores) {
            return false
        }
        if (brands != other.brands) {
            return false
        }
        if (fromPrice != other.fromPrice) {
            return false
        }
        if (toPrice != other.toPrice) {
            return false
        }
        if (excludeOutOfStock != other.excludeOutOfStock) {
            return false
        }
        return true
    }

    /**
     * Uses a 31-multiplier hash over the same fields as equals, in the same order, with null as 0
     * and booleans as 1 or 0. For example, with title "a" and every other field null or false, the
     * result is 97 times 31 to the 13th power, wrapped in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (if (usingDeepLinks) 1 else 0)
        result = 31 * result + (option?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (filterType?.hashCode() ?: 0)
        result = 31 * result + (if (hasDiscountedPrice) 1 else 0)
        result = 31 * result + (stores?.hashCode() ?: 0)
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (fromPrice?.hashCode() ?: 0)
        result = 31 * result + (toPrice?.hashCode() ?: 0)
        result = 31 * result + (if (excludeOutOfStock) 1 else 0)
        return result
    }

    /**
     * Lists every field in declaration order, which helps when two actions are compared in logs.
     */
    override fun toString(): String {
        return "ActionSubCategoriesFragmentToProductsListFragment(title=$title, categoryId=$categoryId, storeId=$storeId, usingDeepLinks=$usingDeepLinks, option=$option, gender=$gender, category=$category, filterType=$filterType, hasDiscountedPrice=$hasDiscountedPrice, stores=$stores, brands=$brands, fromPrice=$fromPrice, toPrice=$toPrice, excludeOutOfStock=$excludeOutOfStock)"
    }
}
