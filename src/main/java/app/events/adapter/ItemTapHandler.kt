/*
 * Forwards an EventItemWithDetails to its nullable callback and skips the call when no callback
 * was supplied.
 */
package app.events.adapter

import app.events.adapter.EventListItems.EventItemWithDetails

class ItemTapHandler(
     private val callback: ((EventItemWithDetails) -> Unit)?
) : (EventItemWithDetails) -> Unit {
    override fun invoke(item: EventItemWithDetails) {
        callback?.invoke(item)
    }
}
