/*
 * Combines the two zipped responses. It finds the filter with key "color" in the stored filters
 * data and posts its subcategories. It also posts the total product count.
 */
package app.newproducts.filter.color

import app.common3.toFilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList

// Keeps the first filters response and publishes its color subcategories and the product count
class LoadFiltersResultHandler(private val viewModel: ColorsFilterViewModel) :
    (Filters, ProductList) -> Unit {
    override fun invoke(filters: Filters, products: ProductList) {
        if (viewModel.filtersData == null) {
            viewModel.filtersData = filters
        }

        // Only the stored first response is read, so the filters in later responses are never
        // used.
        viewModel.filtersData?.data?.filters?.map { it.toFilterModel() }?.forEach {
            if (it.key == "color") {
                viewModel.subCategories.postValue(it.subcategories)
            }
        }
        // A missing `data` block in the response posts a count of 0.
        viewModel.totalItemCount.postValue(products.data?.totalItems ?: 0)
    }
}
