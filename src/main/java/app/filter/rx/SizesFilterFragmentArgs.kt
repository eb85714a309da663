/*
 * Navigation arguments for the size filter screen, holding one optional FilterResult read from the
 * "filters" key of a Bundle.
 */
package app.filter.rx

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class SizesFilterFragmentArgs(
  val filters: FilterResult? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SizesFilterFragmentArgs {
      // Sets the class loader so a parceled FilterResult can be rebuilt from app classes.
      bundle.setClassLoader(SizesFilterFragmentArgs::class.java.classLoader)
      val __filters : FilterResult?
      if (bundle.containsKey("filters")) {
        // A missing key gives null, while a present key whose type is neither Parcelable nor
        // Serializable throws instead of reading.
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) ||
            Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
          __filters = bundle.get("filters") as FilterResult?
        } else {
          throw UnsupportedOperationException(FilterResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __filters = null
      }
      return SizesFilterFragmentArgs(__filters)
    }
  }
}
