/*
 * Builds the navigation request from the products filter screen to the gender filter screen,
 * passing a required FilterResult under "filterResults". As a data class, two requests with equal
 * filterResults compare equal.
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ActionToGenderFilter(val filterResults: FilterResult) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_productsFilterFragment_to_genderFilterFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The test looks at the FilterResult class, not the value, so the same branch runs on
        // every call. A class that is neither Parcelable nor Serializable makes every read of
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putParcelable("filterResults", this.filterResults)
        } else if (Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
            result.putSerializable("filterResults", this.filterResults as Serializable)
        } else {
            throw UnsupportedOperationException(
                FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String {
        return "ActionProductsFilterFragmentToGenderFilterFragment(filterResults=$filterResults)"
    }
}
