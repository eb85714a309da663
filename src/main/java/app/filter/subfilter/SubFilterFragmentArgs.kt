/*
 * Holds the two required navigation arguments of the sub-filter screen, a FilterResult and a
 * filter key, and rebuilds them from a Bundle. fromBundle checks that each key is present and
 * non-null, and throws IllegalArgumentException otherwise. A caller therefore gets either fully
 * populated args or an exception.
 */
package app.filter.subfilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class SubFilterFragmentArgs(
    val filterResults: FilterResult,
    val filterKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubFilterFragmentArgs {
            // The class loader must be set before reading the FilterResult, so that its Parcelable
            // or Serializable form can be restored with the app's own classes.
            bundle.setClassLoader(SubFilterFragmentArgs::class.java.classLoader)
            val __filterResults : FilterResult?
            if (bundle.containsKey("filterResults")) {
                // The type is checked at run time. If FilterResult is neither Parcelable nor
                // Serializable, the read is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
                    __filterResults = bundle.get("filterResults") as FilterResult?
                } else {
                    throw UnsupportedOperationException(FilterResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filterResults == null) {
                    throw IllegalArgumentException("Argument \"filterResults\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterResults\" is missing and does not have an android:defaultValue")
            }
            val __filterKey : String?
            if (bundle.containsKey("filterKey")) {
                // Bundle.getString returns null for a value that is not a String. A wrongly typed
                // value therefore fails the same null check as an explicit null.
                __filterKey = bundle.getString("filterKey")
                if (__filterKey == null) {
                    throw IllegalArgumentException("Argument \"filterKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterKey\" is missing and does not have an android:defaultValue")
            }
            return SubFilterFragmentArgs(__filterResults, __filterKey)
        }
    }
}
