/*
 * Rebuilds the subcategories screen's arguments from a Bundle, mapping the "category" key to a
 * Category, or to null when the key is absent.
 */
package app.categories.subcategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.filter.Category
import java.io.Serializable

data class NewSubCategoriesListFragmentArgs(
    val category: Category? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewSubCategoriesListFragmentArgs {
            // Must run before get, so that a parcelled Category can be recreated with this app's
            // classes.
            bundle.setClassLoader(NewSubCategoriesListFragmentArgs::class.java.classLoader)
            val result = NewSubCategoriesListFragmentArgs(
                category = if (bundle.containsKey("category")) {
                    // The check is on the Category class, not on the stored value. A type that is
                    // neither Parcelable nor Serializable throws UnsupportedOperationException
                    // whenever the key is present.
                    if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)
                    ) {
                        bundle.get("category") as Category?
                    } else {
                        throw UnsupportedOperationException(
                            Category::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
            return result
        }
    }
}
