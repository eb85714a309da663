package app.rx.mapping2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import app.orders.list.OrdersPagingSource
import com.dranotix.calnedex.sdk.data.request.OrderListRequest
import com.dranotix.malls.features.calnedex.data.model.OrderItem
import io.reactivex.Observable
import smbu.client.CalneDexWorker

/**
 * Entry point of the CalneDex online-shop features; members are added as their screens need them.
 */
class CalneDexUseCase {
    /** The user's orders, paged by OrdersPagingSource (request.limit orders a page, from page 1). */
    fun getOrders(request: OrderListRequest): Observable<PagingData<OrderItem>> =
        Observable.defer { CalneDexWorker.ensureInitialized(); Pager(PagingConfig(pageSize = request.limit ?: 20)) { OrdersPagingSource(request) }.observable }
}
