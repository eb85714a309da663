/*
 * Reads the required filterResult navigation argument from a Bundle, failing with an exception
 * when it cannot be read.
 */
package app.filter.stores

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class StoreFilterFragmentArgs(val filterResult: FilterResult) : NavArgs {
    override fun toString(): String {
        return "ProductFilterStoresFragmentArgs(filterResult=$filterResult)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreFilterFragmentArgs {
            // The class loader is set so the Bundle can unmarshal the FilterResult class stored
            // under "filterResult".
            bundle.classLoader = StoreFilterFragmentArgs::class.java.classLoader
            if (bundle.containsKey("filterResult")) {
                // Only Parcelable or Serializable FilterResult values can be read with bundle.get.
                // Other types throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) || Serializable::class.java.isAssignableFrom(
                        FilterResult::class.java
                    )
                ) {
                    // A key that is present but holds null fails here rather than producing args
                    // with a null value.
                    val filterResult = bundle.get("filterResult") as FilterResult?
                        ?: throw IllegalArgumentException(
                            "Argument \"filterResult\" is marked as non-null but was passed a null value."
                        )
                    return StoreFilterFragmentArgs(filterResult)
                }

                throw UnsupportedOperationException(FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // This runs when the key is absent, because no default value exists.
            throw IllegalArgumentException(
                "Required argument \"filterResult\" is missing and does not have an android:defaultValue"
            )
        }
    }
}
