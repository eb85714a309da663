/*
 * Forwards items to an optional callback and, unlike the other handlers here, exposes that
 * callback as a public property.
 */
package app.events.adapter

import app.events.adapter.EventListItems.EventItemWithDetails

class ItemSelectHandler(
     val callback: ((EventItemWithDetails) -> Unit)?
) : Function1<EventItemWithDetails, Unit> {
    override fun invoke(item: EventItemWithDetails) {
        callback?.invoke(item)
    }
}
