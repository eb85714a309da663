/*
 * Fetches the active mall's favorites, sorts them with FavoriteTypeComparator and groups each
 * one's store, offer or event under its type in favoritesByType. That map is the shared state:
 * loadFavorites fills it, combineAllFavorites flattens it and onItemRemove edits it. So
 * loadFavorites must run before removals make sense. With one type the view gets a single flat
 * list. With several it gets tabs, led by a null-typed tab holding everything; with none it shows
 * the empty state. A removal updates the map and the view first, then sends the delete request.
 */
package com.landerel.maf.screens.favorites

import app.data.favorites.FavoriteObservable
import app.data.favorites.FavoriteRepository
import app.injection.AppState
import app.favorites.FavoriteTypeComparator
import app.favorites.FavoritesPresenter
import app.favorites.FavoritesView
import app.ui.util.handleObservableErrors
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class FavoritesPresenterImpl @AssistedInject constructor(
        @Assisted view: FavoritesView,
        private val favoritesUseCase: FavoriteRepository
) : BasePresenter<FavoritesView>(view), FavoritesPresenter {

    // Prepends a header item with the type and its item count when a type is given
    private val groupingFunction = { favoriteType: FavoriteType?, typeDataList: List<Any> ->
        ArrayList<Any>().apply {
            // Only a non-null type gets a header; e.g. STORE with 3 items yields
            // [FavoriteObservable(STORE, 3), s1, s2, s3].
            favoriteType
                    ?.let { FavoriteObservable(it, typeDataList.size) }
                    ?.let { add(it) }
            addAll(typeDataList)
        }
    }

    /**
     * Insertion order is kept, so tabs and the combined list follow the comparator's sorted order.
     */
    private val favoritesByType: MutableMap<FavoriteType?, MutableList<Any>> = LinkedHashMap()

    override fun loadFavorites() {
        view?.showProgress()

        val disposable = favoritesUseCase
                .getFavorites(AppState.activeMall.id)
                .observeOn(AndroidSchedulers.mainThread())
                .handleObservableErrors(view!!.errorHandler)
                .subscribe({ originalFavoritesList ->
                    favoritesByType.putAll(
                            originalFavoritesList
                                    .asSequence()
                                    .sortedWith(FavoriteTypeComparator())
                                    .groupBy({ it.favoriteType }, { favorite ->
                                        when (favorite.favoriteType) {
                                            // Any type not listed here contributes a null element
                                            // to its group.
                                            FavoriteType.STORE -> favorite.store
                                            FavoriteType.OFFER -> favorite.offer
                                            FavoriteType.EVENT -> favorite.event
                                            else -> null
                                        }
                                    })
                                    .mapValues { (it.value as MutableList<Any>).toMutableList() }
                    )
                    when {
                        // With a single type no tabs are built; the list still starts with that
                        // type's header.
                        favoritesByType.size == 1 -> view?.showFavorites(favoritesByType.keys.first(), combineAllFavorites())
                        favoritesByType.size > 1 -> {
                            val tabs = arrayListOf<FavoritesPagerAdapter.PagerItem>()

                            val allTypeDataList = arrayListOf<Any>()
                            // Each type's grouped list is used twice: appended to the combined
                            // list and wrapped as its own tab.
                            favoritesByType.forEach { (favoriteType, typeDataList) ->
                                groupingFunction(favoriteType, typeDataList)
                                        .also { allTypeDataList.addAll(it) }
                                        .also {
                                            tabs.add(FavoritesPagerAdapter.PagerItem(favoriteType, it.toMutableList()))
                                        }
                            }

                            // The combined tab is inserted first, with a null type so the adapter
                            // titles it with the "all" header.
                            tabs.add(0, FavoritesPagerAdapter.PagerItem(null, allTypeDataList))
                            view?.showPagerItems(tabs)
                        }
                        else -> view?.showEmptyState()
                    }
                    view?.hideProgress()
                }, {
                    // On failure the progress indicator is still hidden, but no favorites, tabs or
                    // empty state are shown.
                    it.printStackTrace()
                    view?.hideProgress()
                })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Flattens every type's grouped list, each with its header, in map order.
     */
    fun combineAllFavorites(): MutableList<Any> {
        val allFavoritesList = arrayListOf<Any>()

        favoritesByType.forEach { (favoriteType, typeDataList) ->
            groupingFunction(favoriteType, typeDataList).also {
                allFavoritesList.addAll(it)
            }
        }
        return allFavoritesList
    }

    override fun onItemClick(item: Any) {
        when (item) {
            is Store -> view?.openStore(item)
            is StoreProduct -> view?.showEmpty()
            is Offer -> view?.openOffer(item)
            is Event -> view?.openEvent(item)
        }
    }

    override fun onItemRemove(favoriteType: FavoriteType?, item: Any) {
        // Applies a removal locally and refreshes the view, then asks the repository to delete the
        // favorite by id and type.
        val removeItem = { type: FavoriteType, id: String ->
            favoritesByType[type]?.let {
                // Removing the last item drops the whole type, so the tab count shrinks; e.g. a
                // STORE list of size 1 removes the STORE key.
                if (it.size > 1) {
                    it.remove(item)
                } else {
                    favoritesByType.remove(type)
                }
            } ?: favoritesByType.remove(type)

            when {
                // Only one type is left, so tabs are hidden and a flat list is shown.
                favoritesByType.size == 1 -> {
                    view?.hideTabs()
                    view?.showFavorites(favoritesByType.keys.first(), combineAllFavorites())
                }
                favoritesByType.size > 1 -> {
                    // Null here means the removed item was the last of its type.
                    val selectedFavoriteTypeDataList = favoritesByType[type]

                    val selectedTabItems =
                            if (favoriteType == null && selectedFavoriteTypeDataList != null) {
                                FavoritesPagerAdapter.PagerItem(
                                        type, groupingFunction(type, selectedFavoriteTypeDataList).toMutableList()
                                )
                            } else {
                                FavoritesPagerAdapter.PagerItem(null, combineAllFavorites().toMutableList())
                            }

                    view?.updateTab(selectedTabItems)

                    // When the type no longer has items, the view is told about that type.
                    if (selectedFavoriteTypeDataList == null || selectedFavoriteTypeDataList.size == 0) {
                        view?.showFavoriteType(type)
                    }
                }
                else -> {
                    // No types are left after the removal.
                    view?.showError()
                    view?.showEmptyState()
                }
            }

            val removeFavoriteRequest = FavoriteRequest().apply {
                favoriteId = id
                // The type is sent lower-cased; e.g. OFFER becomes "offer".
                this.favoriteType = type.name.lowercase(Locale.getDefault())
            }

            favoritesUseCase
                    .removeFavorite(AppState.activeMall.id, removeFavoriteRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { it.printStackTrace() })
                    .addTo(compositeDisposable)
        }

        // Only stores, offers and events can be removed; any other item, such as a StoreProduct,
        // does nothing.
        when (item) {
            is Store -> removeItem(FavoriteType.STORE, item.id)
            is Offer -> removeItem(FavoriteType.OFFER, item.id)
            is Event -> removeItem(FavoriteType.EVENT, item.id)
        }
    }

}
