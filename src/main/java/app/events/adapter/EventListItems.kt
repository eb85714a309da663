/*
 * Contract for an event list holder: it exposes a RecyclerView adapter and the items behind it,
 * takes a new list of items of any EventListItem subtype, and can be refreshed. Every item needs a
 * string id. EventItemWithDetails adds offer fields and hasDetails, and every ButtonEventItem
 * reports the same fixed id.
 */
package app.events.adapter

import androidx.recyclerview.widget.RecyclerView
import app.eventdetails.EventOfferDetail

interface EventListItems {
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    val items: ArrayList<EventListItem>

    class ButtonEventItem : EventListItem {
        override val id: String
            get() = "BUTTON_ITEM_ID"
    }

    fun setItems(items: ArrayList<out EventListItem>)

    fun refresh()

    interface EventItemWithDetails : EventListItem, EventOfferDetail {
        override val title: String?
        override val subtitle: String?
        override val image: String?
        override val storeId: String?
        fun hasDetails(): Boolean
        override val contactNumber: String?
        override val shortDescription: String?
    }

    interface EventListItem {
        val id: String
    }
}
