/*
 * Declares what the store detail presenter gives its view: the store, an optional offers stream
 * and the adapter's item list. It also has handlers for user actions and calls that switch the
 * screen between content, error and progress states.
 */
package app.store.detail

import app.midaren.rx.BackStackAware
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.store.StoreDetailView
import java.util.ArrayList

interface StoreDetailContract : BackStackAware<StoreDetailView> {
    /**
     * The stream is nullable, so callers must handle its absence.
     */
    val offers : io.reactivex.Observable<ArrayList<Offer>>?
    fun getStore(): Store?
    val items : ArrayList<StoreDetailAdapter.DetailItem<*>>
    /**
     * ProductsClickHandler always passes false here.
     */
    fun onProductsClicked(c4Product : Boolean)
    fun onBrandClicked(id : String)
    fun onMoreBrandClicked()
    fun onProductWishlistToggled(clickedProduct : ProductData)
    /**
     * Both the id argument and the result may be null.
     */
    fun getProductTracking(id : Long?): ProductTracking?
    fun onProductAdded(clickedProduct : ProductData)
    fun onTrendsProductClicked(product: StoreProduct)
    fun onBrowseTrendsClicked()
    fun onLoadMoreClicked()
    /**
     * PresenterActionInvoker calls this after casting the fragment's presenter to this interface.
     */
    fun onRetry()
    fun onRefresh()
    fun showContent()
    fun showErrorState()
    fun showProgress()
    fun hideProgress()
    fun showStore(store: Store?)

    fun clearSubscriptions()
}
