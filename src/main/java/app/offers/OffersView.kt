/*
 * Declares the offers presenter's surface: the setters for store, filter and offers source feed
 * getStoreTitle and requestOffers, so they must be called before either of those.
 */
package app.offers

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.offers.OffersListView
import io.reactivex.Observable

interface OffersView : BackStackAware<OffersListView> {

    fun setStore(store: Store?)
    fun hasStore(): Boolean

    fun setFilter(filter: String?)
    fun getFilter(): String?

    fun setOffersObservable(offersObservable: Observable<ArrayList<Offer>>)

    fun getStoreTitle(): String

    fun requestOffers()
}
