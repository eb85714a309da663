/*
 * Paging factory that builds a fresh TrendsDataSource whenever Paging asks for one. Each new
 * source gets the same repository, view, schedulers, store id and sort settings.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.common2.SchedulersProvider
import app.data.store.StoreProductRepository
import app.trends.storeproducts.TrendsStoreProductsView
import com.landerel.maf.data.network.schemas.product.StoreProduct

class TrendsDataSourceFactory(private var trendsUseCase: StoreProductRepository,
                              private var view: TrendsStoreProductsView,
                              private val schedulersProvider: SchedulersProvider,
                              private val storeId: String,
                              private val sortField: String?,
                              private val sortDir: String?) : DataSource.Factory<Int, StoreProduct>() {

    var loading = MutableLiveData<Boolean>()

    override fun create(): DataSource<Int, StoreProduct> {
        val dataSource = TrendsDataSource(trendsUseCase, view, schedulersProvider,
                storeId, sortField, sortDir)
        // loading is swapped to the new source's LiveData object, so observers must read this
        // property again after each create to follow the current source.
        loading = dataSource.loading
        return dataSource
    }
}
