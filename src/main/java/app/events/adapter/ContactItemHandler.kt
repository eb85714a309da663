/*
 * Passes every EventOfferDetail it is invoked with directly to its callback.
 */
package app.events.adapter

import app.eventdetails.EventOfferDetail

class ContactItemHandler(
    private val callback: (EventOfferDetail) -> Unit
) : (EventOfferDetail) -> Unit {
    override fun invoke(detail: EventOfferDetail) {
        callback.invoke(detail)
    }
}
