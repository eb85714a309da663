/*
 * Fetches paged store products for the active mall, passing the sort key and direction straight
 * through to MallUserApi.
 */
package app.data.store

import app.data.network.api.MallApi
import app.data.network.api.MallUserApi
import app.injection.AppState
import com.landerel.maf.data.network.schemas.base.BasePaginationWrapper
import com.landerel.maf.data.network.schemas.product.StoreProduct
import io.reactivex.Single

class StoreProductRepository(
        val mallApi: MallUserApi,
        val api: MallApi) {

    fun getStoreProducts(storeId: String,
                         pageNum: Int,
                         sortKey: String?,
                         direction: String?): Single<BasePaginationWrapper<List<StoreProduct>>> =
            mallApi.getStoreProducts(
                    AppState.activeMall.id,
                    storeId,
                    null,
                    pageNum,
                    sortKey,
                    direction)
}
