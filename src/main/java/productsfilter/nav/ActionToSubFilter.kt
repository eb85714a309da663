/*
 * Opens the sub-filter screen from the products filter screen. It sends the FilterResult under
 * "filterResults" and a filterKey string under "filterKey". Both values also take part in equals
 * and toString.
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ActionToSubFilter(val filterResults: FilterResult, val filterKey: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_productsFilterFragment_to_subFilterFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putParcelable("filterResults", this.filterResults)
        } else if (Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putSerializable("filterResults", this.filterResults as Serializable)
        } else {
            throw UnsupportedOperationException(
                FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // The key string is added only after the FilterResult branch succeeds, so an unsupported
        // FilterResult type throws before filterKey is ever stored.
        result.putString("filterKey", this.filterKey)

        return result
    }

    override fun toString(): String {
        return "ActionProductsFilterFragmentToSubFilterFragment(filterResults=$filterResults, filterKey=$filterKey)"
    }
}
