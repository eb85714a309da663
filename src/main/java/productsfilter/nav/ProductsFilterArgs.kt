/*
 * Holds the optional category id, store id and FilterResult passed into the products filter
 * screen, and fromBundle rebuilds them from the destination's argument Bundle. Every absent key
 * becomes null rather than an error.
 */
package productsfilter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

data class ProductsFilterArgs(
    val categoryId: String? = null,
    val filters: FilterResult? = null,
    val storeId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFilterArgs {
            // Setting the class loader lets a Parcelable FilterResult be unparcelled with the
            // app's own classes.
            bundle.classLoader = ProductsFilterArgs::class.java.classLoader
            return ProductsFilterArgs(
                if (bundle.containsKey("categoryId"))
                    bundle.getString("categoryId")
                else null,
                if (bundle.containsKey("filters")) {
                    // A present "filters" value is cast directly, so null passes but a value of
                    // another type fails with ClassCastException. For example, a Bundle holding
                    // only "storeId" = "s1" yields (null, null, "s1").
                    if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterResult::class.java)
                    ) bundle.get("filters") as FilterResult?
                    else throw UnsupportedOperationException(
                        FilterResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else null,
                if (bundle.containsKey("storeId")) bundle.getString("storeId") else null
            )
        }
    }

    override fun toString(): String {
        return StringBuilder("ProductsFilterFragmentArgs(categoryId=")
            .append(categoryId)
            .append(", filters=")
            .append(filters)
            .append(", storeId=")
            .append(storeId)
            .append(')')
            .toString()
    }
}
