/*
 * Function object that forwards each EventOfferDetail straight to the wrapped, non-null callback.
 */
package app.events.adapter

import app.eventdetails.EventOfferDetail

class ContactItemClickHandler(
    private val callback: (EventOfferDetail) -> Unit
) : (EventOfferDetail) -> Unit {
    override fun invoke(detail: EventOfferDetail) {
        callback.invoke(detail)
    }
}
