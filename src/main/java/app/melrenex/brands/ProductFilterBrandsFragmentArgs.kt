/*
 * Reads the brand filter screen's required filterResult argument out of a navigation Bundle,
 * throwing instead of returning a default when it is missing, null or of an unusable type.
 */
package app.melrenex.brands

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ProductFilterBrandsFragmentArgs(
  val filterResult: FilterResult,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductFilterBrandsFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal FilterResult.
      bundle.classLoader = ProductFilterBrandsFragmentArgs::class.java.classLoader
      val __filterResult : FilterResult?
      if (bundle.containsKey("filterResult")) {
        // Checked against the declared class, so a FilterResult that is neither Parcelable nor
        // Serializable fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) ||
            Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
          __filterResult = bundle.get("filterResult") as FilterResult?
        } else {
          throw UnsupportedOperationException(FilterResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__filterResult == null) {
          throw IllegalArgumentException("Argument \"filterResult\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterResult\" is missing and does not have an android:defaultValue")
      }
      return ProductFilterBrandsFragmentArgs(__filterResult)
    }
  }
}
