/*
 * Renders event, offer, announcement and campaign cards, each colored and labeled by its
 * EventType, and sends taps through QueueItemClickListener with the adapter and the item.
 * onCreateViewHolder stores the parent's context, which onBindViewHolder then uses for text and
 * color lookups. Binding therefore relies on a holder having been created first, which
 * RecyclerView does before any bind.
 */
package app.home.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class EventOfferAdapter(
    private val itemWidth: Int,
    private val datasource: ArrayList<EventOffer<*>>,
    val onItemClicked: (EventOffer<*>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context

    override fun getItemCount() = datasource.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datasource[position]
        // EVENT and CAMPAIGN share the gold color. The when covers every enum value, so adding a
        // value requires a new branch here.
        val color = when (item.itemType) {
            EventType.EVENT -> R.color.gold
            EventType.OFFER -> R.color.colorOffer
            EventType.ANNOUNCEMENT -> R.color.announcement_color
            EventType.CAMPAIGN -> R.color.gold
        }
        holder.itemView.findViewById<TextView>(R.id.textType).text = context.getText(item.itemType.textResId)
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.textDates).text = item.subtitle
        // Every card gets the same bundled banner image, whatever the item holds.
        holder.itemView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.icon_banner)
        holder.itemView.setBackgroundColor(context.resources.getColor(color))
        holder.itemView.setOnSafeClickListener(QueueItemClickListener(this, item)::onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_offer, parent, false)
        val layoutParams = view.layoutParams
        // With two or more cards, each is narrowed from itemWidth by event_margin_end. A single
        // card keeps the width from the layout file.
        if (datasource.size > 1) {
            layoutParams.width = itemWidth - parent.context.resources.getDimensionPixelSize(R.dimen.event_margin_end)
        }
        view.layoutParams = layoutParams
        return EventOfferViewHolder(view)
    }

    /**
     * textResId is the string shown in textType for that kind.
     */
    enum class EventType(val textResId: Int) {
        EVENT(R.string.event),
        OFFER(R.string.offer),
        ANNOUNCEMENT(R.string.title_general_announcement),
        CAMPAIGN(R.string.campaign)
    }

    class EventOfferViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
