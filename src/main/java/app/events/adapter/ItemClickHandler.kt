/*
 * Forwards an EventItemWithDetails to an optional callback; invoking it does nothing when the
 * callback is null.
 */
package app.events.adapter

import app.events.adapter.EventListItems.EventItemWithDetails

class ItemClickHandler(
     private val callback: ((EventItemWithDetails) -> Unit)?
) : (EventItemWithDetails) -> Unit {
    override fun invoke(item: EventItemWithDetails) {
        callback?.invoke(item)
    }
}
