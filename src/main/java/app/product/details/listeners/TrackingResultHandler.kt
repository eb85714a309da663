package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking

/**
 * Posts the [ProductsTracking] result to the view model when it contains products.
 */
class TrackingResultHandler(private val viewModel: ProductOptionsViewModel) :
  Function1<ProductsTracking, Unit> {
  override fun invoke(productsTracking: ProductsTracking) {
    // A null data, null product list or empty list posts nothing, keeping the previous value.
    if (productsTracking.data?.products?.isNotEmpty() == true) {
      viewModel.productsTracking.postValue(productsTracking)
    }
  }
}
