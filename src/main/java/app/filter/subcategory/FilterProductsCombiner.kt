/*
 * Combines the filters and products responses once both arrive: it builds the filter model from
 * the CATEGORIES filter, then emits the subcategory nodes and the total item count.
 */
package app.filter.subcategory

import app.common3.toCategoryNode
import app.common3.toFilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList

class FilterProductsCombiner(private val viewModel: SubCategoriesFilterViewModel) {
    operator fun invoke(result: Filters, products: ProductList) {
        val filter = result.data?.filters
            ?.firstOrNull { it.key == "CATEGORIES" }
        // Set only when empty, so later reloads keep the existing model; a missing CATEGORIES
        // filter leaves it null.
        if (viewModel.filterModel.value == null) viewModel.filterModel.value =
            filter?.toFilterModel()
        viewModel.events.value =
            SubCategoriesFilterEvent.SubmitData(viewModel.filterModel.value?.subcategories?.map { it.toCategoryNode() })
        // Sent after SubmitData; a missing total becomes 0.
        viewModel.events.value =
            SubCategoriesFilterEvent.ChangeQuantity(products.data?.totalItems ?: 0L)
    }
}
