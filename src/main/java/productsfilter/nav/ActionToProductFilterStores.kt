/*
 * Carries a required FilterResult from the products filter screen to the store filter screen. The
 * key "filterResult" and the action id tie this class to the matching entries in the navigation
 * graph.
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ActionToProductFilterStores(val filterResult: FilterResult) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_productsFilterFragment_to_productFilterStoresFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Which put method runs depends only on the interfaces FilterResult implements, checked at
        // run time. Parcelable is preferred, Serializable is the fallback, and anything else is
        // rejected with an exception.
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putParcelable("filterResult", this.filterResult)
        } else if (Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putSerializable("filterResult", this.filterResult as Serializable)
        } else {
            throw UnsupportedOperationException(
                FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String {
        return "ActionProductsFilterFragmentToProductFilterStoresFragment(filterResult=$filterResult)"
    }
}
