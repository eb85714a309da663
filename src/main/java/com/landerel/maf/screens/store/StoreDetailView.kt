/*
 * Contract that the store detail screen implements so its presenter can drive it. It covers
 * showing and hiding progress, adapting the layout to the login state, and moving to related
 * screens such as movies, tickets, products, trends, categories and the mall map. It also reports
 * the results of favorite and wishlist changes, and forwards analytics logging for favorites and
 * product tracking.
 */
package com.landerel.maf.screens.store

import android.net.Uri
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.rx.callbacks.TicketAdapter
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Store
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.ArrayList
import io.reactivex.Observable

interface StoreDetailView : BaseScreenContract {

    val errorHandler: ErrorHandler

    fun showProgress()

    fun hideProgress()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun authenticationDisabled()

    fun openMallMap(uri: Uri)

    fun showStoreOnMap()

    fun showFavoriteUpdateResult(isFavorite: Boolean)

    fun showError()

    fun finish()

    fun navigateToBookATable()

    /**
     * The movie dates arrive as an Observable, so the next screen can open before the grouped
     * dates have been emitted.
     */
    fun navigateToMovieList(showDatesObservable: Observable<ArrayList<MovieGroupedByDate>>, selectedMovie: Store)

    /**
     * A BehaviorRelay replays its latest value to new subscribers, so the ticket list receives the
     * current show times even if it subscribes after they were pushed.
     */
    fun navigateToTicketList(ticketTitle: String, showTimesObservable: BehaviorRelay<ArrayList<TicketAdapter.TicketItem>>)

    fun notifyStoreUpdate()

    fun navigateToStore(it: Store)

    fun navigateToBrowseTrends(store: Store)

    fun navigateToTrendsProductDetails(product: StoreProduct, storeName: String)

    fun navigateToProductsList(storeName: String, storeId: String, c4Product: Boolean)

    fun navigateToCategoryDetails(category: Category)

    fun prepareForBookingOption()

    fun prepareForBookableTickets()

    fun notifyFavoriteView(isFavorite: Boolean)

    fun logFavoriteEvent(isFavorite: Boolean)

    fun logCalneDexStoreProducts(items: List<ProductTracking>)

    fun onSMBUProductWishlistStatusUpdate(productData: ProductData, mustShowingSnackBar: Boolean)

    fun onSMBUError(throwable: Throwable)
}
