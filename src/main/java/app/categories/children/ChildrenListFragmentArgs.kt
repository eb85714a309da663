/*
 * Reads the children screen's navigation argument from a Bundle. A missing "children" key gives
 * null, and a present one is cast to Children after checking that the type can be stored in a
 * Bundle.
 */
package app.categories.children

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.filter.Children
import java.io.Serializable

data class ChildrenListFragmentArgs(
    val children: Children? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildrenListFragmentArgs {
            // The class loader is set before reading, so that a stored Children object can be
            // recreated with this app's classes.
            bundle.setClassLoader(ChildrenListFragmentArgs::class.java.classLoader)
            val __children : Children?
            if (bundle.containsKey("children")) {
                if (Parcelable::class.java.isAssignableFrom(Children::class.java) ||
                        Serializable::class.java.isAssignableFrom(Children::class.java)) {
                    __children = bundle.get("children") as Children?
                } else {
                    throw UnsupportedOperationException(Children::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __children = null
            }
            return ChildrenListFragmentArgs(__children)
        }
    }
}
