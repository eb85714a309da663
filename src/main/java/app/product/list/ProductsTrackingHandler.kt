/*
 * Posts each tracking result to the view model and appends its products to the view model's
 * tracking list for later lookups.
 */
package app.product.list

import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking

class ProductsTrackingHandler(
  private val viewModel: ProductsListViewModel
) : (ProductsTracking) -> Unit {
  override fun invoke(productsTracking: ProductsTracking) {
    viewModel.productsTrackingLiveData.postValue(productsTracking)
    productsTracking.data?.products?.let { viewModel.productTrackings.addAll(it) }
  }
}
