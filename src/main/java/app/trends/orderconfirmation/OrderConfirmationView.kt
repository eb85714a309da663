/*
 * View contract for order confirmation: shows progress and displays products.
 */
package app.trends.orderconfirmation

import app.holder.consumer.ProgressView
import com.landerel.maf.data.network.schemas.product.StoreProduct

interface OrderConfirmationView : ProgressView {
  fun showProducts(products: ArrayList<StoreProduct>)
}
