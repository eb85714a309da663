/*
 * Holds the optional FilterCategory argument of the subcategories screen and restores it from a
 * Bundle; equality, hashing and the text form depend only on that field.
 */
package app.categories.sub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory
import java.io.Serializable

class SubCategoriesFragmentArgs(
        val category: FilterCategory? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubCategoriesFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so a parcelled
            // FilterCategory can be unmarshalled.
            bundle.classLoader = SubCategoriesFragmentArgs::class.java.classLoader

            val category : FilterCategory?
            if (bundle.containsKey("category")) {
                // The check is on the class, not the stored value. A missing key gives null, and a
                // present key casts whatever is stored. A FilterCategory type that is neither
                // Parcelable nor Serializable throws even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(FilterCategory::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterCategory::class.java)) {
                    category = bundle.get("category") as FilterCategory?
                } else {
                    throw UnsupportedOperationException(FilterCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                category = null
            }
            return SubCategoriesFragmentArgs(category = category)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategoriesFragmentArgs) return false
        if (category != other.category) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return category?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SubCategoriesFragmentArgs(category=$category)"
    }
}
