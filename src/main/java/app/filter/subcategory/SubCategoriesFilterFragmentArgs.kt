/*
 * Holds the navigation arguments of the subcategories filter screen and rebuilds them from a
 * Bundle; the only argument is an optional FilterResult, which comes back null when its key is
 * absent.
 */
package app.filter.subcategory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class SubCategoriesFilterFragmentArgs(
    val filterResults: FilterResult? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubCategoriesFilterFragmentArgs {
            // Set before reading so the Bundle can find FilterResult's class when unpacking stored
            // objects.
            bundle.classLoader = SubCategoriesFilterFragmentArgs::class.java.classLoader
            val __filterResults: FilterResult? = if (bundle.containsKey("filterResults")) {
                // Checks FilterResult's declared type, not the stored value; if that type is
                // neither Parcelable nor Serializable, reading fails with
                // UnsupportedOperationException, and a stored null yields null.
                if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) || Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
                    bundle.get("filterResults") as FilterResult?
                } else {
                    throw UnsupportedOperationException(FilterResult::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return SubCategoriesFilterFragmentArgs(__filterResults)
        }
    }
}
