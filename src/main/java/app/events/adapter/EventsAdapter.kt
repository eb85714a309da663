/*
 * Feeds a RecyclerView with a mixed list of event rows and a campaign button row, and sends taps
 * back to the caller through the constructor callbacks. setItems replaces the backing list and
 * redraws everything, and refresh empties it. getItemViewType picks 1 for a ButtonEventItem and 0
 * otherwise, and onCreateViewHolder inflates the matching layout. onCreateViewHolder also stores
 * the parent's context, which onBindViewHolder uses for images and strings, so binding relies on a
 * holder having been created first.
 */
package app.events.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.eventdetails.EventOfferDetail
import app.events.adapter.EventListItems.ButtonEventItem
import app.events.adapter.EventListItems.EventItemWithDetails
import app.events.adapter.EventListItems.EventListItem as EventsListItem
import app.ui.util.getImageLoader
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.Offer
import kotlinx.android.synthetic.main.item_event.view.*

class EventsAdapter(
    private val onAddToCalendarClicked: (EventItemWithDetails) -> Unit,
    private val onCampaignButtonClicked: (() -> Unit)?,
    private val onReadMoreClicked: (EventOfferDetail) -> Unit,
    private val onCallClicked: ((EventItemWithDetails) -> Unit)?,
    private val onNavigateClicked: ((EventItemWithDetails) -> Unit)?,
    private val showNavigateButton: Boolean,
    private val showAddToCalendarButton: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    EventListItems {

    // The adapter's own list, changed in place and never replaced, so the instance handed out
    // through the interface stays current.
    override val items = ArrayList<EventsListItem>()
    lateinit var context: Context

    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class CampaignButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    // Elements are copied one by one, so later changes to the caller's list are not seen until
    // setItems is called again.
    override fun setItems(events: ArrayList<out EventsListItem>) {
        this.items.clear()
        for (i in events)
            items.add(i)

        notifyDataSetChanged()
    }

    // Notifies only when something was removed, so clearing an already empty list triggers no
    // redraw.
    override fun refresh() {
        if (items.isNotEmpty()) {
            items.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    // View type 1 is the campaign button row, 0 an event row
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ButtonEventItem)
            1
        else
            0
    }

    // Any item that is not an EventItemWithDetails is bound as the campaign button row.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (item is EventItemWithDetails) {
            val event = holder.itemView
            // With no image the view is hidden rather than left empty, so a recycled row cannot
            // keep the previous event's picture.
            if (item.image != null) {
                context.getImageLoader().asDrawable()
                    .load(item.image)
                    .into(holder.itemView.imageEvent)

                holder.itemView.imageEvent.visibility = View.VISIBLE
            } else {
                holder.itemView.imageEvent.visibility = View.GONE
            }

            event.textTitle.text = item.title
            event.textSubTitle.text = item.subtitle


            // Listeners are set again on every bind because holders are reused, so each tap
            // reports the item bound at that moment.
            holder.itemView.buttonAddToCalendar.setOnSafeClickListener {
                onAddToCalendarClicked.invoke(item)
            }

            // Visibility depends only on contactNumber; if onCallClicked is null, the button still
            // shows and a tap does nothing.
            if (item.contactNumber != null) {
                holder.itemView.buttonCallStore.visibility = View.VISIBLE
            } else {
                holder.itemView.buttonCallStore.visibility = View.GONE
            }

            // Shown only when both storeId is non-null and showNavigateButton is true.
            if (item.storeId != null) {
                holder.itemView.buttonNavigateToStore.setVisibleOrGone(showNavigateButton)
            } else {
                holder.itemView.buttonNavigateToStore.visibility = View.GONE
            }

            if (item.hasDetails()) {
                holder.itemView.groupReadMore.visibility = View.VISIBLE
            } else {
                holder.itemView.groupReadMore.visibility = View.GONE
            }

            (holder.itemView.textReadMore as TextView).setHtmlText(context.resources.getString(R.string.read_more))


            // The tap passes the item cast to EventOfferDetail, because onReadMoreClicked takes
            // that type.
            holder.itemView.textReadMore.setOnSafeClickListener {
                onReadMoreClicked.invoke(item as EventOfferDetail)
            }

            holder.itemView.textReadMore.setOnSafeClickListener {
                onReadMoreClicked.invoke(item as EventOfferDetail)
            }

            holder.itemView.buttonCallStore.setOnSafeClickListener {
                onCallClicked?.invoke(item)
            }

            holder.itemView.buttonNavigateToStore.setOnSafeClickListener {
                onNavigateClicked?.invoke(item)
            }

            holder.itemView.textShortDescription.text = item.shortDescription

            // Both branches set the flag, because a recycled title view would otherwise keep the
            // previous row's caps setting.
            if (item is Offer) {
                event.textTitle.isAllCaps = true
            } else {
                event.textTitle.isAllCaps = false
            }

            if (showAddToCalendarButton) {
                holder.itemView.buttonAddToCalendar.visibility = View.VISIBLE
            } else {
                holder.itemView.buttonAddToCalendar.visibility = View.GONE
            }
        } else {
            // The whole campaign row is the click target, and a null onCampaignButtonClicked makes
            // the tap a no-op.
            val button = holder.itemView
            button.setOnSafeClickListener {
                onCampaignButtonClicked?.invoke()
            }
        }
    }

    // Stores the parent's context for onBindViewHolder; view type 1 gets the campaign button
    // layout and every other type gets the event layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 1) {
            CampaignButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_mall_campaign_button,
                    parent,
                    false
                )
            )
        } else {
            EventViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_event,
                    parent,
                    false
                )
            )
        }
    }

    // Returns this adapter itself to code that works through the EventListItems interface.
    override val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
        get() = this
}
