/*
 * Wraps a favorite tap as a no-argument function that passes the header item to the fragment's
 * presenter, cast to EventDetailPresenter.
 */
package app.eventdetails

import com.landerel.maf.screens.eventdetails.EventOfferDetailsFragment

class FavoriteClickAction(private val fragment: EventOfferDetailsFragment, private val headItem: EventDetailsAdapter.HeadItem) :
    () -> Unit {
    override fun invoke() {
        (fragment.presenter as EventDetailPresenter).onFavoriteClick(headItem)
    }
}
