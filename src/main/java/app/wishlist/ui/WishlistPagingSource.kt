/*
 * Loads wishlist pages through ApiFacade on the IO scheduler, starting at page 1. Each response
 * becomes a Page whose next key is the server's nextPage, and a missing nextPage ends paging.
 * Failures are first mapped by onErrorResumeSingleWithError, then returned as LoadResult.Error.
 */
package app.wishlist.ui

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.util2.onErrorResumeSingleWithError
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.request.WishlistRequest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

/** The wishlist's pages (GET smbu/v1/wishlist), from page 1 while the server names a next page. */
class WishlistPagingSource(private val request: WishlistRequest) : RxPagingSource<Int, ProductData>() {

    /**
     * Returning null makes a refresh start again from page 1 instead of near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductData>): Int? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ProductData>> {
        val page = params.key ?: 1
        // The page travels to the server inside the request; defer builds the call only on
        // subscription, after this assignment.
        request.page = page
        return Single.defer { ApiFacade.getWishlist(request) }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, ProductData>> { response ->
                LoadResult.Page(response.data?.items.orEmpty(), null, response.data?.nextPage?.toInt())
            }
            .onErrorResumeSingleWithError()
            .onErrorReturn { LoadResult.Error(it) }
    }
}
