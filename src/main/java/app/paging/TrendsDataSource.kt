/*
 * Page-keyed Paging source for a store's products. The first load fetches page 1, and each later
 * load fetches the page key that Paging hands back. Every page passes through InStockFilter before
 * it reaches Paging. Requests run on the io scheduler and results arrive on the main thread. The
 * loading LiveData tracks whether a following page is being fetched, and the shared view shows and
 * hides progress around the first page.
 */
package app.paging

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.common2.SchedulersProvider
import app.data.store.StoreProductRepository
import app.trends.storeproducts.TrendsStoreProductsView
import app.ui.util.handleSingleErrors
import com.landerel.maf.data.network.schemas.product.StoreProduct
import io.reactivex.internal.functions.Functions

class TrendsDataSource(private var trendsUseCase: StoreProductRepository,
                       var view: TrendsStoreProductsView,
                       private val schedulersProvider: SchedulersProvider,
                       private val storeId: String,
                       private val sortField: String?,
                       private val sortDir: String?) : PageKeyedDataSource<Int, StoreProduct>() {

    /**
     * Set to true when loadAfter starts, and to false when any load succeeds or when loadAfter
     * fails.
     */
    val loading = MutableLiveData<Boolean>()
    private val filter: (List<StoreProduct>?) -> List<StoreProduct>? = InStockFilter

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, StoreProduct>) {
        view.postToProgressView { view.showProgress() }
        trendsUseCase.getStoreProducts(storeId, 1, sortField, sortDir)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe({
                    // The filter turns null rows into an empty list, so data is never null and the
                    // !! below cannot throw.
                    val data = filter.invoke(it.rows)
                    // loading ends up false once the first page has loaded.
                    loading.postValue(false)
                    // The previous key is null, so Paging never calls loadBefore. Next key 2 is
                    // given without checking totalPages, so loadAfter decides later whether paging
                    // ends.
                    callback.onResult(data!!, null, 2)
                    view.postToProgressView(HideProgressOnSuccess(this))
                }, {
                    view.postToProgressView(HideProgressOnError(this))
                })
    }

    /**
     * view.errorHandler must be set before this runs, because it is dereferenced with !! while the
     * chain is built.
     */
    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, StoreProduct>) {
        loading.postValue(true)

        trendsUseCase.getStoreProducts(storeId, params.key, sortField, sortDir)
                .subscribeOn(schedulersProvider.io())
                .handleSingleErrors(view.errorHandler!!)
                .observeOn(schedulersProvider.mainThread())
                .subscribe({
                    val data = filter.invoke(it.rows)
                    loading.postValue(false)
                    // The key advances only while the server reports more pages. With key 2,
                    // currentPage 2 and totalPages 3, the next key is 3. Page 3 of 3, or missing
                    // page counts read as 0, give null and end paging.
                    val key = if ((it.currentPage ?: 0) < (it.totalPages ?: 0)) params.key + 1 else null
                    // On error only loading is cleared; the completion and subscription callbacks
                    // passed after it do nothing.
                    callback.onResult(data!!, key)
                }, { loading.postValue(false) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, StoreProduct>) {

    }

    // Keeps products whose quantity is unknown or non-zero; a missing list becomes an empty one.
    object InStockFilter : (List<StoreProduct>?) -> List<StoreProduct>? {
        override fun invoke(list: List<StoreProduct>?): List<StoreProduct>? {
            return list?.filter {
                // For products with quantities null, 0 and 3, the first and third are kept.
                it.quantity == null || it.quantity != 0
            } ?: ArrayList()
        }
    }
}
