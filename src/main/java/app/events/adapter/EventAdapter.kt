/*
 * Shows a list of event cards and campaign button rows in a RecyclerView, backed by a single list
 * that the EventListItems members also expose. setItems replaces the whole list and redraws it,
 * and refresh empties it. getItemViewType and onCreateViewHolder choose the layout per row: the
 * button layout for ButtonEventItem, the event layout for everything else. onBindViewHolder fills
 * event cards from EventItemWithDetails fields and connects their buttons to the constructor
 * callbacks. Which buttons show depends on the item's fields together with the two adapter-wide
 * flags.
 */
package app.events.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.eventdetails.EventOfferDetail
import app.events.adapter.EventListItems.ButtonEventItem
import app.events.adapter.EventListItems.EventItemWithDetails
import app.events.adapter.EventListItems.EventListItem
import app.ui.util.getImageLoader
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.Offer
import kotlinx.android.synthetic.main.item_event_moe.view.*

class EventAdapter(
    private val onAddToCalendarClicked: (EventItemWithDetails) -> Unit,
    private val onCampaignButtonClicked: (() -> Unit)?,
    private val onReadMoreClicked: (EventOfferDetail) -> Unit,
    private val onCallStoreClicked: ((EventItemWithDetails) -> Unit)?,
    private val onNavigateToStoreClicked: ((EventItemWithDetails) -> Unit)?,
    private val onItemClicked: ((EventItemWithDetails) -> Unit)?,
    private val showNavigateToStoreButton: Boolean,
    private val showAddToCalendarButton: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EventListItems {

    // items returns this same list, so any change made through it only reaches the screen after a
    // notify call.
    val datasource = ArrayList<EventListItem>()
    override val items get() = datasource

    override val adapter get() = this

    // Copies the references into the adapter's own list, so later changes to the caller's list do
    // not alter the rows. An empty argument clears every row.
    override fun setItems(events: ArrayList<out EventListItem>) {
        datasource.clear()
        events.forEach {
            datasource.add(it)
        }
        // The whole list is redrawn because every position may have changed.
        notifyDataSetChanged()
    }

    override fun refresh() {
        // Only notifies when there is something to remove, so refreshing an empty list causes no
        // redraw.
        if (datasource.isNotEmpty()) {
            datasource.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return datasource.size
    }

    // View type 1 is the campaign button, 0 an event
    override fun getItemViewType(position: Int): Int {
        // Must agree with onCreateViewHolder, where 1 inflates the button layout. Any item that is
        // not a ButtonEventItem gets the event layout, including types that are not
        // EventItemWithDetails.
        return when (datasource[position]) {
            is ButtonEventItem -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datasource[position]

        // Rows are recycled, so each visibility below is set both ways. Setting only VISIBLE would
        // leave a view showing that belonged to the previous item bound to this row.
        if (item is EventItemWithDetails) {

            with(holder.itemView) {

                // A non-null image is loaded center-cropped and shown; a null image hides the
                // view.
                item.image?.let {
                    context.getImageLoader().asDrawable()
                        .load(it)
                        .centerCrop()
                        .into(findViewById<android.widget.ImageView>(R.id.imageEvent)!!)
                    imageEvent.visibility = View.VISIBLE
                } ?: run { imageEvent.visibility = View.GONE }

                // Set even when the image is hidden, and does nothing if onItemClicked is null.
                imageEvent.setOnSafeClickListener {
                    onItemClicked?.invoke(item)
                }

                textTitle.text = item.title
                textSubTitle.text = item.subtitle

                buttonAddToCalendar.setOnSafeClickListener {
                    onAddToCalendarClicked(item)
                }

                // Shown whenever a contact number exists, whether or not onCallStoreClicked was
                // supplied.
                item.contactNumber?.let {
                    holder.itemView.buttonCallStore.visibility = View.VISIBLE
                } ?: run { holder.itemView.buttonCallStore.visibility = View.GONE }

                // Requires both a storeId and the flag. For example, a non-null storeId with
                // showNavigateToStoreButton false hides the button.
                item.storeId?.let {
                    holder.itemView.buttonNavigateToStore.setVisibleOrGone(showNavigateToStoreButton)
                } ?: run { holder.itemView.buttonNavigateToStore.visibility = View.GONE }

                if (item.hasDetails())
                    groupReadMore.visibility = View.VISIBLE
                else
                    groupReadMore.visibility = View.GONE

                textReadMore.setHtmlText(context.resources.getString(R.string.read_more_campaign))
                textReadMore.setOnSafeClickListener {
                    onReadMoreClicked.invoke(item)
                }

                holder.itemView.buttonCallStore.setOnSafeClickListener {
                    onCallStoreClicked?.invoke(item)
                }
                holder.itemView.buttonNavigateToStore.setOnSafeClickListener {
                    onNavigateToStoreClicked?.invoke(item)
                }

                // The title is upper-cased only for items that are also an Offer.
                if (item is Offer) {
                    textTitle.isAllCaps = true
                } else {
                    textTitle.isAllCaps = false
                }

                // An adapter-wide flag, so every event row gets the same result.
                if (showAddToCalendarButton) {
                    holder.itemView.buttonAddToCalendar.visibility = View.VISIBLE
                } else {
                    holder.itemView.buttonAddToCalendar.visibility = View.GONE
                }

            }

        } else {
            // For non-event rows the whole row triggers the campaign callback.
            with(holder.itemView) {
                setOnSafeClickListener {
                    onCampaignButtonClicked?.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_mall_campaign_button, parent, false)
            )
            else -> EventViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_event_moe, parent, false)
            )
        }
    }

    // Neither holder stores any views; binding reaches them through holder.itemView.
    class EventViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ButtonViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
