/*
 * Navigation request to the price range screen, handing over a non-null FilterResult under the key
 * "filterResult", which the destination must read by that exact name.
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ActionToPriceRange(val filterResult: FilterResult) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_productsFilterFragment_to_priceRangeFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable takes priority over Serializable. The cast in the second branch holds because
        // that branch is reached only once FilterResult is known to be Serializable.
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
        return "ActionProductsFilterFragmentToPriceRangeFragment(filterResult=$filterResult)"
    }
}
