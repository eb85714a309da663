/*
 * Loads orders page by page from the API for the paging library, starting at page 1. It writes the
 * page number into the shared request before each call. Each response is mapped into OrderItems
 * stamped with the response currency code. Any failure becomes a LoadResult.Error rather than
 * ending the stream.
 */
package app.orders.list

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.util2.onErrorResumeSingleWithError
import com.dranotix.malls.features.calnedex.data.model.OrderItem
import com.dranotix.calnedex.sdk.data.model.order.OrderList
import com.dranotix.calnedex.sdk.data.request.OrderListRequest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade
import smbu.client.SdkHolder

class OrdersPagingSource (
    private val orderListRequest: OrderListRequest
) : RxPagingSource<Int, OrderItem>() {

    /**
     * Picks the page to reload on refresh from the page nearest the anchor: one after its previous
     * key, or else one before its next key. For example, prevKey null and nextKey 4 gives 3. It
     * returns null when there is no anchor or neither key.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderItem>): Int? {
        return state.anchorPosition?.let { anchorPosition: Int ->
            val anchorPage: LoadResult.Page<Int, OrderItem>? =
                state.closestPageToPosition(anchorPosition)
            if (anchorPage?.prevKey != null) {
                anchorPage.prevKey?.plus(1)
            } else if (anchorPage?.nextKey != null) {
                anchorPage.nextKey?.minus(1)
            } else {
                null
            }
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, OrderItem>> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        // referenced only for its class initialisation
        ApiFacade
        orderListRequest.page = page
        SdkHolder.checkSession()
        return SdkHolder.moduleContainer
            .productUseCase
            .apiRepository
            .apiService
            .getOrders(orderListRequest.limit, orderListRequest.page)
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, OrderItem>> { response: OrderList ->
                val currencyCode = response.meta?.currency?.code
                val resultItemList = response.data?.items?.map { item -> OrderItem(item).apply { currency = currencyCode } }
                val listSize = response.data?.items?.size ?: 0
                // a full page of 20 items means another page may follow
                val nextKey =
                    if (listSize >= 20) page + 1 else null
                // prevKey is always null, so the list only pages forward from the first loaded
                // page.
                LoadResult.Page(data = resultItemList!!,
                    prevKey = null,
                    nextKey = nextKey)
            }
            .onErrorResumeSingleWithError()
            .onErrorReturn { LoadResult.Error(it) }
    }
}
