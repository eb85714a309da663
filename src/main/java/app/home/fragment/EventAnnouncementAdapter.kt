/*
 * Shows EventOffer items as rows with a title, a date line and a background image, and passes taps
 * with the item and position to onItemClicked. Views are looked up by id on each bind. The context
 * captured when holders are created is used to load the image.
 */
package app.home.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.EventOffer
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class EventAnnouncementAdapter(private val datasource: ArrayList<EventOffer<*>>, val onItemClicked: (eventOffer: EventOffer<*>, position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class EventAnnouncementHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Overwritten with the parent's context each time a holder is created, and read by every bind
     * to get the image loader.
     */
    lateinit var context: Context

    override fun getItemCount() = datasource.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = datasource[position]
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.textDates).text = item.subtitle

        context.getImageLoader()
            .load(item.backgroundImage)
            .into(holder.itemView.findViewById<ImageView>(R.id.image))

        holder.itemView.setOnSafeClickListener {
            // The item and position are those captured at bind time, not looked up again at tap
            // time.
            onItemClicked.invoke(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return EventAnnouncementHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_announcement_moe, parent, false))
    }
}
