/*
 * Drives the event and offer detail screen. loadEventOffer fetches a fresh Event or Offer for the
 * active mall on an IO thread and wraps the response. showEventOffer then turns it into adapter
 * rows and a title for the view on the main thread. onFavoriteClick flips the head item's flag at
 * once, redraws, and then confirms or reverts it when the repository answers. loadStore resolves a
 * store and hands it to the view's map. Every subscription is added to compositeDisposable, which
 * is inherited from BasePresenter2.
 */
package app.eventdetails

import app.core2.AdapterItem
import app.home.mapping.EventRepository as EventsUseCase
import app.data.favorites.FavoriteRepository as FavoritesUseCase
import app.data.offer.mapping.OfferRepository as OffersUseCase
import app.data.stores.mapping.StoreRepository as StoreUseCase
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.events.adapter.EventListItems.EventListItem
import app.mall.config.MallConfig
import com.belongi.citycenter.R
import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.usecases.favorites.Favorite
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.screens.eventdetails.EventDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * MallConfig flags are read each time a head item is built, so a changed flag only shows on the
 * next load.
 */
class EventDetailPresenterImpl(
        private val storeUseCase : StoreUseCase,
        private val eventsUseCase: EventsUseCase,
        private val offersUseCase: OffersUseCase,
        private val favoritesUseCase: FavoritesUseCase,
        private val remoteConfigManager: MallConfig
) : BasePresenter2<EventDetailsView>(), EventDetailPresenter {

    /**
     * Rows are built in a fixed order: the head item first, then optional PDF, video and read-more
     * rows. A null detail leaves the view untouched.
     */
    private fun showEventOffer(eventOffer: EventOfferDetail?) {
        eventOffer?.let {
            val items = ArrayList<AdapterItem<Any>>()

            // The favorite type is EVENT only for an Event; any other detail, including an Offer,
            // gets OFFER. The id is set only when the detail is also an EventListItem, and is null
            // otherwise.
            items.add(EventDetailsAdapter.HeadItem(
                    it.image,
                    it.title,
                    it.subtitle,
                    it.shortDescription,
                    it.storeId,
                    it.contactNumber,
                    it.description,
                    it.isFavorite,
                    if (it is Event) FavoriteType.EVENT else FavoriteType.OFFER,
                    (it as? EventListItem)?.id,
                    indoormapTabVisibility = remoteConfigManager.isIndoorMapTabVisible(),
                    loginEnabled = remoteConfigManager.isLoginEnabled(),
                    addToCalendarEnabled = remoteConfigManager.isAddToCalendarEnabled()
                    ))

            // A PDF row is added only for a non-null, non-empty URL.
            it.pdfUrl?.let { pdfUrl ->
                if (pdfUrl.isNotEmpty()) {
                    items.add(EventDetailsAdapter.PDFItem(pdfUrl))
                }
            }

            // A video row needs both the URL and the thumbnail to be non-null and non-empty. For
            // example, a video URL with an empty thumbnail adds no row.
            it.videoUrl?.let { videoUrl ->
                it.videoThumbnailUrl?.let { videoThumbnailUrl ->
                    if (videoUrl.isNotEmpty() && videoThumbnailUrl.isNotEmpty()) {
                        items.add(EventDetailsAdapter.VideoItem(videoUrl, videoThumbnailUrl))
                    }
                }
            }

            // Unlike the PDF and video rows, any non-null htmlUrl adds a read-more row, even an
            // empty one. The title falls back to an empty string.
            it.htmlUrl?.let { htmlUrl ->
                items.add(EventDetailsAdapter.ReadMoreItem(htmlUrl, it.title ?: ""))
            }

            // update ui
            view.notifyEventsFetched(items)
            // Only an Offer gets the offers title; every other detail gets the events title.
            view.setTitle(if (it is Offer) R.string.offers_page_title else R.string.events_page_title)
        }
    }

    /**
     * Progress is shown before the request and hidden in the success and error callbacks.
     */
    override fun loadEventOffer(eventOfferDetail: EventOfferDetail) {
        view.showProgress()

        // Only the Event and Offer branches fetch anything. The passed object supplies just the
        // id, and the response is rebuilt into a new Event or Offer before display.
        if (eventOfferDetail is Event) {
            eventsUseCase
                    .api
                    .getEvent(AppState.activeMall.id, eventOfferDetail.id)
                    .subscribeOn(Schedulers.io())
                    .map { Event(it) }
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    { events ->
                        showEventOffer(events)
                        view.hideProgress()
                    },
                    {
                        // Errors are only logged and progress hidden; no error message is sent to
                        // the view.
                        t: Throwable ->
                        t.printStackTrace()
                        view.hideProgress()
                    }
            ).addTo(compositeDisposable)
        } else if (eventOfferDetail is Offer) {
            // Same chain as the event branch. Wrapping the response in Offer makes showEventOffer
            // pick the offers title and the OFFER favorite type.
            offersUseCase
                    .api
                    .getOffer(AppState.activeMall.id, eventOfferDetail.id)
                    .subscribeOn(Schedulers.io())
                    .map { Offer(it) }
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { offer ->
                                showEventOffer(offer)
                                view.hideProgress()
                            },
                            {
                                t: Throwable ->
                                t.printStackTrace()
                                view.hideProgress()
                            }
                    ).addTo(compositeDisposable)
        }
    }

    /**
     * Optimistic toggle: the flag and the UI change before the request. Each callback then sets
     * the final state, keeping the new value on success or restoring the old one on failure.
     */
    override fun onFavoriteClick(item: EventDetailsAdapter.HeadItem) {
        val favoriteRequest = FavoriteRequest()
        favoriteRequest.favoriteId = item.id

        val favoriteType = item.favoriteType

        // The type name is lowercased for the request, so OFFER is sent as offer. A null type
        // falls back to event.
        favoriteRequest.favoriteType = (favoriteType?.name ?: FavoriteType.EVENT.name)
                .lowercase(Locale.getDefault())

        // Logs the state from before the toggle. A null type is logged as UNKNOWN, although the
        // request sends event.
        view.logFavoriteEvent(isFavorite = item.isFavorite == true, favoriteType = favoriteType ?: FavoriteType.UNKNOWN)

        // A null flag counts as not favorite, so it takes the add path.
        if (item.isFavorite == true) {
            item.isFavorite = false
            view.notifyFavoriteItem()
            // Callbacks are moved to the main thread because they change the item and redraw the
            // view.
            favoritesUseCase
                    .removeFavorite(AppState.activeMall.id, favoriteRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                item.isFavorite = false
                                view.notifyFavoriteItem()

                                // Passes false to report a completed removal.
                                view.showFavoriteUpdateResult(false)
                            },
                            {
                                t: Throwable ->
                                t.printStackTrace()

                                // On failure the flag returns to true and the row is redrawn, with
                                // no result message.
                                item.isFavorite = true
                                view.notifyFavoriteItem()
                            }
                    ).addTo(compositeDisposable)
        } else {
            // The add path mirrors removal: it sets true first, then confirms it on success or
            // reverts to false on failure.
            item.isFavorite = true
            view.notifyFavoriteItem()
            favoritesUseCase
                    .addFavorite(AppState.activeMall.id, favoriteRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { _: Favorite ->
                                item.isFavorite = true
                                view.notifyFavoriteItem()

                                view.showFavoriteUpdateResult(true)
                            },
                            {
                                t: Throwable ->
                                t.printStackTrace()

                                // The flag is restored to false so the row again matches the
                                // server state.
                                item.isFavorite = false
                                view.notifyFavoriteItem()
                            }
                    ).addTo(compositeDisposable)
        }
    }

    /**
     * Resolves the store through getOrFetchStore and passes it to openStoreOnMap on the main
     * thread. On error the map is not opened and only the progress indicator is cleared.
     */
    override fun loadStore(storeId: String) {
        view.showProgress()
        view.showProgress()
        storeUseCase.getOrFetchStore(storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .map { store ->
                    view.hideProgress()
                    store
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view.hideProgress()
                            view.openStoreOnMap(it)
                        },
                        {
                            t: Throwable ->
                            t.printStackTrace()
                            view.hideProgress()
                            view.hideProgress()
                        }
                ).addTo(compositeDisposable)
    }
}
