/*
 * Fragment result callback that applies a chosen sort: it stores the key and direction on the
 * fragment and reloads products with them and the fragment's filter source.
 */
package app.product.list

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment
import app.sort.SortDirection as Direction
import app.sort.SortKey as Sorting

class SortResultListener(
    val fragment: ProductsListFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Both entries must be present, because these non-null casts fail when a key is missing.
        val sortType = bundle.getSerializable("selected_sort_type") as Sorting
        val directionType = bundle.getSerializable("selected_direction_type") as Direction
        fragment.sortOrder = sortType.value
        fragment.sortDirection = directionType.value
        // Clearing loadedProducts makes LoadStateListener treat every product of the new load as
        // new, so wishlist flags load for all of them.
        fragment.viewModel.loadedProducts.clear()
        fragment.viewModel.loadProducts(sortType.value, directionType.value, fragment.filterSource)
    }
}
