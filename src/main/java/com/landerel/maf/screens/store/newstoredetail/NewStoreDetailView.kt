/*
 * Declares what a store detail screen must offer its presenter. It switches between logged-in and
 * logged-out layouts and reports product wishlist updates and errors. It navigates to movies,
 * tickets, online shopping, table booking and product lists. It also shows progress and errors,
 * opens the mall map, and logs product tracking items.
 */
package com.landerel.maf.screens.store.newstoredetail

import android.net.Uri
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.rx.callbacks.TicketAdapter
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Store
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

interface NewStoreDetailView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun onSMBUError(throwable: Throwable)

    fun onSMBUProductWishlistStatusUpdate(
        productData: ProductData,
        showingSnackBar: Boolean
    )

    /**
     * Movies arrive as an Observable rather than a finished list, so the receiving screen gets
     * each grouped-by-date list as it is emitted.
     */
    fun navigateToMovieList(movies: Observable<ArrayList<MovieGroupedByDate>>, store: Store)

    fun navigateToTicketList(title: String, tickets: BehaviorRelay<ArrayList<TicketAdapter.TicketItem>?>)

    fun navigateToOnlineShopping(store: Store)

    fun navigateToSoft(store: Store)

    fun navigateToBookATable(store: Store)

    fun navigateToProductListDetails(store: Store)

    /**
     * fromEvent defaults to false, so a caller that leaves it out reports the state with fromEvent
     * false.
     */
    fun notifyFavoriteView(isFavorite: Boolean, fromEvent: Boolean = false)

    fun openMallMap(uri: Uri)

    fun showProgress()

    fun hideProgress()

    fun showError()

    val errorHandler: ErrorHandler

    fun finish()

    fun notifyStoreUpdate(store: Store)

    fun logCalneDexStoreProducts(items: List<ProductTracking>)

}
