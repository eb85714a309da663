/*
 * Navigation request to the sub-categories filter screen, passing an optional FilterResult under
 * the key "filterResults". This is plural, unlike the sibling directions that use "filterResult".
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ActionToSubCategoriesFilter(val filterResults: FilterResult? = null) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_productsFilterFragment_to_subCategoriesFilterFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Null is allowed here and is still stored under the key. Unlike the required-argument
        // directions, an unsupported FilterResult type leaves the bundle empty instead of
        // throwing.
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putParcelable("filterResults", this.filterResults)
        } else if (Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putSerializable("filterResults", this.filterResults as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionProductsFilterFragmentToSubCategoriesFilterFragment(filterResults=$filterResults)"
    }
}
