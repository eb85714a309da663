/*
 * Presenter contract for order confirmation: supplies related products, then signals view
 * readiness.
 */
package app.trends.orderconfirmation

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.network.schemas.product.StoreProduct

interface OrderConfirmationPresenter : PresenterContract {
  fun setProducts(products: ArrayList<StoreProduct>)
  fun onViewReady()
}
