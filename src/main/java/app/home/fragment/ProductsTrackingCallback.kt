/*
 * Stores product tracking results on the presenter and passes any product list to its view.
 */
package app.home.fragment

import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl

class ProductsTrackingCallback(private val presenter: HomeMoePresenterImpl) : (ProductsTracking?) -> Unit {

  override fun invoke(productsTracking: ProductsTracking?) {
    // Assigned even when null, which clears earlier tracking.
    presenter.productsTracking = productsTracking
    productsTracking?.data?.products?.let { presenter.view.showProductTracking(it.toMutableList()) }
  }
}
