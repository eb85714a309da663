/*
 * Contract the store products screen calls: load a store's products for a lifecycle owner and sort
 * option, and react to a chosen product.
 */
package app.trends.storeproducts

import androidx.lifecycle.LifecycleOwner
import app.holder.consumer.PresenterContract
import com.landerel.maf.data.network.schemas.product.StoreProduct
import app.data.store.SortOption as TrendsProductsSortBy

interface TrendsStoreProductsPresenter : PresenterContract {

    fun onProductSelected(product: StoreProduct)

    fun loadProducts(lifecycleOwner: LifecycleOwner, id: String, sortBy: TrendsProductsSortBy)
}
