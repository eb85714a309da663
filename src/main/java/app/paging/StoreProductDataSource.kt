/*
 * Loads a store category's products page by page for the paging library, using the injected
 * schedulers to fetch in the background and deliver on the main thread. The first load asks for
 * page 1 and hands the list 2 as the next key; loadAfter advances one page at a time until
 * currentPage is no longer below totalPages. The view's progress indicator covers only the initial
 * load, and later pages report through the loading LiveData.
 */
package app.paging

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.common2.SchedulersProvider
import app.data.stores.mapping.StoreRepository
import app.ui.util.handleSingleErrors
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.screens.productlist.item.ProductListView

class StoreProductDataSource(
    private var storeUseCase: StoreRepository,
    var view: ProductListView,
    private val schedulersProvider: SchedulersProvider,

    val storeId: String,
    val categoryName: String,
    private val flag: Boolean
) : PageKeyedDataSource<Int, StoreProduct>() {

    val loading = MutableLiveData<Boolean>()

    /**
     * Left empty since loadInitial passes a null previous key, so no earlier pages are requested.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StoreProduct>
    ) {
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StoreProduct>
    ) {
        loading.postValue(true)
        storeUseCase.getCategoryItems(storeId, categoryName, params.key)
            .subscribeOn(schedulersProvider.io())
            .handleSingleErrors(view.errorHandler)
            .observeOn(schedulersProvider.mainThread())
            .subscribe({
                loading.postValue(false)

                // With currentPage 1 and totalPages 2 the next key is 2; at page 2 of 2 it is null
                // and loading stops.
                val key = (if ((it.currentPage ?: 0) < (it.totalPages ?: 0)) params.key + 1 else null)

                callback.onResult(it.rows!!, key)
            }, {
                loading.postValue(false)
            })
    }

    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, StoreProduct>
    ) {
        view.showProgress()
        storeUseCase.getCategoryItems(storeId, categoryName, 1)
            .subscribeOn(schedulersProvider.io())
            .handleSingleErrors(view.errorHandler)
            .observeOn(schedulersProvider.mainThread())
            .subscribe({

                loading.postValue(it.rows?.size != 0)

                callback.onResult(it.rows!!, null, 2)
                view.hideProgress()
            }, {
                view.hideProgress()
            })
    }
}
