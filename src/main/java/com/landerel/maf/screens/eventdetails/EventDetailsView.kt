/*
 * Defines what a details screen must offer a presenter: progress and error display, a title, list
 * items, setup for logged-in or logged-out sessions, favorite results and analytics, opening a
 * store on the map, and closing.
 */
package com.landerel.maf.screens.eventdetails

import androidx.annotation.StringRes
import app.core2.AdapterItem
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.usecases.stores.Store

interface EventDetailsView : BaseScreenContract {

    val errorHandler: ErrorHandler

    fun showProgress()

    fun hideProgress()

    fun setTitle(@StringRes title: Int)

    /**
     * The out projection lets callers pass a list of any AdapterItem subtype.
     */
    fun notifyEventsFetched(items: ArrayList<out AdapterItem<*>>)

    fun notifyFavoriteItem()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun showFavoriteUpdateResult(isFavorite: Boolean)

    fun showError()

    fun logFavoriteEvent(isFavorite: Boolean, favoriteType: FavoriteType)

    fun openStoreOnMap(store: Store?)

    fun authenticationDisabled()

    fun finish()
}
