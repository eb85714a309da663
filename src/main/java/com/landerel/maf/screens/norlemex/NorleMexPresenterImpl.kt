/*
 * Presents one store's details, where showStore must run first because every other method reads
 * the lateinit store field. showHowItWorks fetches extended properties and swaps in the returned
 * store, so later calls see the refreshed data. toggleFavorite updates the view before its add or
 * remove request, then hands the outcome to handler objects that receive this presenter. Rx
 * subscriptions go into the inherited compositeDisposable.
 */
package com.landerel.maf.screens.norlemex

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.injection.AppState
import app.data.favorites.FavoriteRepository
import app.data.stores.mapping.StoreRepository
import app.norlemex.FavoriteErrorHandler
import app.norlemex.FavoriteRevertHandler
import app.norlemex.FavoriteSuccessHandler
import app.norlemex.StoreFavoriteResetAction
import app.norlemex.NorleMexScreen
import app.norlemex.NorleMexView
import app.mall.config.MallConfig
import app.ui.util.buildMapUri
import app.ui.util.handleSingleErrors
import app.ui.util.toArrayList
import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.usecases.stores.HowItWorkItem
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class NorleMexPresenterImpl @AssistedInject constructor(
        @Assisted view: NorleMexScreen,
        private val storeUseCase: StoreRepository,
        private val favoritesUseCase: FavoriteRepository,
        private val remoteConfigManager: MallConfig
) : BasePresenter<NorleMexScreen>(view), NorleMexView {

    /**
     * Favorite controls are enabled by the mall config's login switch, not by any property of the
     * store.
     */
    override fun isFavoriteEnabled() = remoteConfigManager.isLoginEnabled()

    override fun isFavorite() = remoteConfigManager.isFlagEnabled("store_details_status_visibility")

    /**
     * Assigned by showStore and replaced after a successful showHowItWorks fetch; reading it
     * before either throws UninitializedPropertyAccessException.
     */
    private lateinit var store: Store

    override fun showStore(store: Store) {
        this.store = store
    }

    override fun loadStore() {
        view?.openLink(buildMapUri())
    }

    override fun showLoading() {
        view?.showStoreDetails(store)
    }

    override fun getStore(): Store {
        return store
    }

    override fun getHowItWorksTitles(): ArrayList<String> {
        // Each gallery entry becomes its imagePath, with a null path kept as an empty string so
        // positions still line up, e.g. [a.png, null] gives ["a.png", ""]; a null gallery gives an
        // empty list.
        return store.storeGallery?.map { it.imagePath ?: "" }?.toArrayList() ?: ArrayList()
    }

    override fun getHowItWorksItems(): ArrayList<HowItWorkItem> {
        val list = arrayListOf<HowItWorkItem>()
        store.howItWork?.howItWorksList?.let {
            // At most the first six items are kept, so a list of nine yields six; a missing
            // howItWork or list yields an empty list.
            list.addAll(it.take(6))
        }
        return list
    }

    override fun showHowItWorks() {
        view?.showProgress()

        // The request is keyed by the active mall id and the current store id; the non-null
        // assertion on the view's error handler throws before any request if the view is gone.
        storeUseCase.getStoreExtendedProperties(AppState.activeMall.id, store.id)
             .handleSingleErrors(view?.errorHandler!!)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     { storeExtendedProperties ->
                         store = storeExtendedProperties.store
                         // The field is replaced before the view is updated, so a following
                         // toggleFavorite or canShare works on the refreshed store.
                         view?.showStoreInfo(storeExtendedProperties.store)
                         view?.hideProgress()
                     },
                     { error ->
                         error.printStackTrace()
                         // On failure the stored store is left as it was; only the progress
                         // indicator is cleared.
                         view?.hideProgress()
                     })
             .addTo(compositeDisposable)
    }

    override fun toggleFavorite() {
        val request = FavoriteRequest()
        request.favoriteId = store.id
        request.favoriteType = "STORE".lowercase(Locale.getDefault())
        view?.logFavoriteEvent(store.isFavorite)
        // The view is switched to the new state before the request finishes; store.isFavorite is
        // not changed here, so the success and failure handlers passed below get this presenter to
        // act on.
        if (store.isFavorite) {
            view?.notifyFavoriteView(false)
            favoritesUseCase.removeFavorite(AppState.activeMall.id, request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            StoreFavoriteResetAction(this),
                            FavoriteErrorHandler(this)
                    )
                    .addTo(compositeDisposable)

        } else {
            view?.notifyFavoriteView(true)
            favoritesUseCase.addFavorite(AppState.activeMall.id, request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            FavoriteSuccessHandler(this),
                            FavoriteRevertHandler(this)
                    )
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Sharing follows the store's current favorite state.
     */
    override fun canShare(): Boolean = store.isFavorite
}
