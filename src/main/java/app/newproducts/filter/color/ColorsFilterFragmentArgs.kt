/*
 * Rebuilds the colors filter navigation arguments from a `Bundle`, reading an optional
 * `FilterResult` under the "filters" key.
 */
package app.newproducts.filter.color

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ColorsFilterFragmentArgs(val filters: FilterResult? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ColorsFilterFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own `FilterResult`
            // class.
            bundle.setClassLoader(ColorsFilterFragmentArgs::class.java.classLoader)
            // If the key is absent, `filters` is null, which is also the constructor default.
            val filters = if (bundle.containsKey("filters")) {
                // This is a run-time type check; if `FilterResult` is neither Parcelable nor
                // Serializable, `UnsupportedOperationException` is thrown even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) || Serializable::class.java.isAssignableFrom(
                        FilterResult::class.java
                    )
                ) {
                    bundle["filters"] as FilterResult?
                } else {
                    throw UnsupportedOperationException(
                        FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            return ColorsFilterFragmentArgs(filters)
        }
    }
}
