/*
 * Directions to the sizes filter screen with an optional FilterResult under "filters". The
 * no-argument constructor gives null, so ActionToSizesFilter() is a valid request.
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ActionToSizesFilter(val filters: FilterResult? = null) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_productsFilterFragment_to_sizesFilterFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Even a null filters value is written under the key. When FilterResult is neither
        // Parcelable nor Serializable, nothing is written and no exception follows.
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putParcelable("filters", this.filters)
        } else if (Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putSerializable("filters", this.filters as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionProductsFilterFragmentToSizesFilterFragment(filters=$filters)"
    }
}
