/*
 * Loads product pages for a shared ProductRequest through RxJava on the io scheduler. Each load
 * writes its page number into the request, then records the response's total count and title in
 * public fields before it emits the page. Errors that reach onErrorReturn become LoadResult.Error
 * rather than ending the stream.
 */
package app.product.list

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.util2.onErrorResumeSingleWithError
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class ProductPagingSource(val request: ProductRequest) : RxPagingSource<Int, ProductData>() {
    var totalItems: Long? = 0
    var plpTitle: String? = null
    /**
     * prevKey is always null here, so this returns the anchor page's nextKey minus one, which is
     * that page's own key. For example, nextKey 4 gives 3. On the last page nextKey is null, so
     * the refresh starts from key null, which loads page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductData>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.run { prevKey?.plus(1) ?: nextKey?.minus(1) }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ProductData>> {
        // These are reset at the start of every load, so readers see 0 and null until the new
        // response arrives.
        totalItems = 0
        plpTitle = null
        val page = params.key ?: 1
        // The same request object is reused, so its page field always holds the most recently
        // requested page.
        request.page = page
        return ApiFacade.getProducts(request)
                .subscribeOn(Schedulers.io())
                .map { it: ProductList ->
                    totalItems = it.data?.totalItems
                    plpTitle = it.data?.plpTitle
                    // Example: page 3 returning 20 items gives nextKey 4, while 12 items or none
                    // give null and paging stops.
                    val items = it.data?.items!!
                    // Only a full page of 20 items can be followed by another page
                    val result: LoadResult<Int, ProductData> = LoadResult.Page(
                            data = items,
                            prevKey = null,
                            nextKey = if (items.isEmpty()) null else (page + 1).takeIf { items.size >= 20 }
                    )
                    result
                }
                .onErrorResumeSingleWithError()
                .onErrorReturn { LoadResult.Error(it) }
    }
}
