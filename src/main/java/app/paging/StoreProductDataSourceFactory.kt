/*
 * Creates a new product data source for one store and category whenever paging needs one. It keeps
 * no reference to the source itself: create replaces dataSource with that source's loading
 * LiveData, so any earlier reference still points at the previous source's flag.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.common2.SchedulersProvider
import app.data.stores.mapping.StoreRepository
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.screens.productlist.item.ProductListView

class StoreProductDataSourceFactory(
    var storeUseCase: StoreRepository,
    var view: ProductListView,
    val schedulersProvider: SchedulersProvider,

    val storeId: String,
    val categoryName: String,
    private val flag: Boolean
) : DataSource.Factory<Int, StoreProduct>() {

    var dataSource = MutableLiveData<Boolean>()

    override fun create(): DataSource<Int, StoreProduct> {
        val newDataSource = StoreProductDataSource(storeUseCase, view, schedulersProvider, storeId, categoryName, flag)
        dataSource = newDataSource.loading
        return newDataSource
    }
}
