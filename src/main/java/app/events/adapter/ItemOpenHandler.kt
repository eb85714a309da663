/*
 * Passes every EventItemWithDetails it is invoked with to the non-null callback given at
 * construction.
 */
package app.events.adapter

import app.events.adapter.EventListItems.EventItemWithDetails

class ItemOpenHandler(
     private val callback: (EventItemWithDetails) -> Unit
) : (EventItemWithDetails) -> Unit {
    override fun invoke(item: EventItemWithDetails) {
        callback.invoke(item)
    }
}
