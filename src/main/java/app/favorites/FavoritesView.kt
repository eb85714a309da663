/*
 * Contract between the favorites presenter and its screen: the presenter pushes either a flat list
 * or per-type tab data, empty and error states, and navigation to a tapped store, offer or event.
 */
package app.favorites

import app.core2.ErrorHandler
import app.holder.consumer.ProgressView
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.favorites.FavoritesPagerAdapter

/**
 * Favorites screen as seen by FavoritesPresenterImpl: one list, or one tab per favorite type.
 */
interface FavoritesView : ProgressView {
    /**
     * Redeclared from ProgressView without a body, so every implementing screen must supply its
     * own ErrorHandler.
     */
    override val errorHandler: ErrorHandler
    fun showFavorites(type: FavoriteType?, favoritesList: List<Any>)
    fun showPagerItems(allTabsList: ArrayList<FavoritesPagerAdapter.PagerItem>)
    fun updateTab(tabData: FavoritesPagerAdapter.PagerItem)
    fun showFavoriteType(removedFavoriteType: FavoriteType)
    fun hideTabs()
    fun showEmptyState()
    fun showEmpty()
    fun showError()
    fun openStore(store: Store)
    fun openOffer(offer: Offer)
    fun openEvent(event: Event)
}
