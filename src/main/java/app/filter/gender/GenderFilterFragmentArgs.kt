/*
 * Reads the required filterResults navigation argument out of a Bundle into a typed holder. It
 * fails fast when the value is missing, null or of a type a Bundle cannot carry.
 */
package app.filter.gender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class GenderFilterFragmentArgs(
        val filterResults: FilterResult
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenderFilterFragmentArgs {
            // The class loader is set so that a parcelled FilterResult can be rebuilt when the
            // bundle is read.
            bundle.classLoader = GenderFilterFragmentArgs::class.java.classLoader
            val __filterResults : FilterResult?
            if (bundle.containsKey("filterResults")) {
                if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) || Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
                    __filterResults = bundle.get("filterResults") as FilterResult?
                } else {
                    throw UnsupportedOperationException(FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected just like a missing key.
                if (__filterResults == null) {
                    throw IllegalArgumentException("Argument \"filterResults\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterResults\" is missing and does not have an android:defaultValue")
            }
            return GenderFilterFragmentArgs(__filterResults)
        }
    }
}
