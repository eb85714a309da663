package app.rx.mapping2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import app.orders.list.OrdersPagingSource
import app.product.list.ProductPagingSource
import app.wishlist.ui.WishlistPagingSource
import com.dranotix.calnedex.sdk.data.request.WishlistRequest
import com.dranotix.calnedex.sdk.data.model.common.SimpleMessage
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import com.dranotix.calnedex.sdk.data.request.OrderListRequest
import com.dranotix.malls.features.calnedex.data.model.OrderItem
import io.reactivex.Observable
import io.reactivex.Single
import smbu.client.ApiFacade
import smbu.client.CalneDexWorker
import smbu.client.SdkHolder

/**
 * Entry point of the CalneDex online-shop features; members are added as their screens need them.
 */
class CalneDexUseCase {
    /** The user's orders, paged by OrdersPagingSource (request.limit orders a page, from page 1). */
    fun getOrders(request: OrderListRequest): Observable<PagingData<OrderItem>> =
        Observable.defer { CalneDexWorker.ensureInitialized(); Pager(PagingConfig(pageSize = request.limit ?: 20)) { OrdersPagingSource(request) }.observable }

    /** The paging source of the latest product list: its totalItems and plpTitle are those of the last page loaded. */
    var request: ProductPagingSource? = null

    /** Products matching the request, paged by ProductPagingSource (request.limit products a page, from page 1). */
    fun getProducts(request: ProductRequest): Observable<PagingData<ProductData>> =
        Observable.defer { CalneDexWorker.ensureInitialized(); Pager(PagingConfig(pageSize = request.limit ?: 20)) { ProductPagingSource(request).also { this.request = it } }.observable }

    /** The signed-in user's wishlist, paged by WishlistPagingSource (GET smbu/v1/wishlist, from page 1). */
    fun getWishlist(request: WishlistRequest): Observable<PagingData<ProductData>> =
        Observable.defer { CalneDexWorker.ensureInitialized(); Pager(PagingConfig(pageSize = request.limit ?: 20)) { WishlistPagingSource(request) }.observable }

    /** Adds the product to the signed-in user's wishlist (POST smbu/v1/wishlist). */
    fun addToWishlist(productId: String): Single<SimpleMessage> = Single.defer {
        CalneDexWorker.ensureInitialized()
        SdkHolder.checkSession()
        SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.addToWishlist(CartRequest(productId = productId, quantity = 1))
    }

    /** Removes the product from the wishlist (DELETE smbu/v1/wishlist/{id}). */
    fun deleteFromWishlist(productId: String): Single<SimpleMessage> =
        Single.defer { CalneDexWorker.ensureInitialized(); ApiFacade.deleteFromWishlist(productId) }
}
