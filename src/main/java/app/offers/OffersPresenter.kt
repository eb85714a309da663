/*
 * Presents a list of offers: callers first hand over a store, a filter string and the offers
 * observable, and requestOffers then subscribes to that observable and drives the view's progress,
 * list and scrolling. The store is used only by getStoreTitle and hasStore. The filter only
 * decides how the list is revealed after the data arrives. Every subscription goes into
 * compositeDisposable, which ties it to the presenter's lifetime in BasePresenter2.
 */
package app.offers

import android.content.Context
import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.midaren.rx.BasePresenter2
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.offers.OffersListView
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class OffersPresenter(private val context: Context) : BasePresenter2<OffersListView>(), OffersView {

    /**
     * Set only by setOffersObservable, which must run before requestOffers, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var offersObservable: Observable<ArrayList<Offer>>

    private var store: Store? = null
    private var filter: String? = null

    override fun getStoreTitle(): String {
        // A null store still formats; the store name argument is simply null. The whole formatted
        // title is then uppercased.
        return context.resources.getString(R.string.store_offer_title, store?.name).uppercase()
    }

    override fun requestOffers() {
        // Progress is hidden when offers are emitted or when the request fails.
        getView().showProgress()
        // Each call makes a new subscription, so calling it twice delivers results twice.
        offersObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getView().hideProgress()
                    getView().onOffersFetched(it)
                    // The match ignores case, so "ALL" and "All" behave like "all". A null filter
                    // falls through to the else branch.
                    when (filter?.lowercase()) {
                        "all" -> {
                            // Without an item-click event stream the list is shown right away
                            RxBus.observeDelayed<Any>(BusEventType.OFFER_ITEM_CLICKED)
                                    ?.observeOn(AndroidSchedulers.mainThread())
                                    ?.subscribe {
                                        // The event value is taken as the String key of the item
                                        // to scroll to. The list is made visible only after that
                                        // scroll.
                                        getView().scrollToItem(it as String)
                                        getView().makeRecyclerViewVisible()
                                    }
                                    ?.addTo(compositeDisposable)
                                    ?: getView().makeRecyclerViewVisible()
                        }
                        else -> getView().makeRecyclerViewVisible()
                    }
                }, {
                    // A failed request only hides the progress and leaves the list unchanged.
                    getView().hideProgress()
                })
                .addTo(compositeDisposable)
    }

    override fun hasStore(): Boolean {
        return store != null
    }

    override fun setFilter(filter: String?) {
        this.filter = filter
    }

    override fun getFilter(): String? {
        return filter
    }

    override fun setStore(store: Store?) {
        this.store = store
    }

    override fun setOffersObservable(offersObservable: Observable<ArrayList<Offer>>) {
        this.offersObservable = offersObservable
    }
}
