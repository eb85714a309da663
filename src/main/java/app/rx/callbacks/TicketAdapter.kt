package app.rx.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

/**
 * Grid of tickets (shows, experiences, movies); a tap on a row reports its item.
 */
class TicketAdapter(private val onItemClicked: (TicketItem) -> Unit) :
    RecyclerView.Adapter<TicketAdapter.TicketViewHolder>() {

    /**
     * Changing this list does not notify the RecyclerView; the caller has to refresh it.
     */
    val items = arrayListOf<TicketItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false)
    )

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.textTicketTitle)?.text = item.title
            findViewById<TextView>(R.id.textTicketDuration)?.text = item.duration
            findViewById<ImageView>(R.id.imageTicket)?.let { Glide.with(it).load(item.image).into(it) }
            setOnSafeClickListener { onItemClicked(item) }
        }
    }

    class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * One ticket row: a store ticket or a movie.
     */
    interface TicketItem {
        var title: String
        val image: String?
        var duration: String?
        var bookUrl: String?
    }
}
