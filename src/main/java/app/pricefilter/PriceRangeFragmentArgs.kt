/*
 * Holds the single required FilterResult argument for the price range screen and rebuilds it from
 * a navigation Bundle, throwing instead of returning a partial object.
 */
package app.pricefilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class PriceRangeFragmentArgs(
    val filterResult: FilterResult
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceRangeFragmentArgs {
            // Sets the class loader first so the bundle can unmarshal FilterResult from the app's
            // own classes.
            bundle.classLoader = PriceRangeFragmentArgs::class.java.classLoader
            val __filterResult : FilterResult?
            if (bundle.containsKey("filterResult")) {
                // Reads the value only if FilterResult is Parcelable or Serializable; otherwise
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
                    __filterResult = bundle.get("filterResult") as FilterResult?
                } else {
                    throw UnsupportedOperationException(FilterResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__filterResult == null) {
                    throw IllegalArgumentException("Argument \"filterResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterResult\" is missing and does not have an android:defaultValue")
            }
            return PriceRangeFragmentArgs(__filterResult)
        }
    }
}
