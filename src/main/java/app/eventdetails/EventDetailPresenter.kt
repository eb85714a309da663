/*
 * Declares the presenter for the event or offer detail screen: loading details, toggling favorites
 * and opening a store.
 */
package app.eventdetails

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.eventdetails.EventDetailsView

interface EventDetailPresenter : BackStackAware<EventDetailsView> {
    fun loadEventOffer(eventOfferDetail: EventOfferDetail)
    fun onFavoriteClick(item: EventDetailsAdapter.HeadItem)
    fun loadStore(storeId: String)
}
