/*
 * Callbacks the presenter uses to drive the screen: submit paged products, queue work on the
 * progress view, open a product and toggle the load-more footer.
 */
package app.trends.storeproducts

import androidx.paging.PagedList
import app.holder.consumer.ProgressView
import com.landerel.maf.data.network.schemas.product.StoreProduct

interface TrendsStoreProductsView : ProgressView {

    fun submitProducts(products: PagedList<StoreProduct>)

    fun postToProgressView(callback: () -> Unit)

    fun openProduct(product: StoreProduct)

    fun changeLoadMoreProgressState(isVisible: Boolean?)
}
