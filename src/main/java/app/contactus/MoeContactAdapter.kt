/*
 * Shows speed dials as rows of one layout, with a single view type. Each bind fills in the name
 * and the number, then attaches a new click listener built from the item and the adapter, so a
 * recycled row never keeps an earlier item's action.
 */
package app.contactus

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.ExtraAttributes
import com.landerel.maf.data.usecases.malls.SpeedDials

/**
 * The mall's speed dials (name and number) in the contact dialog; a row opens its link when it has
 * one, else dials its number (SpeedDialLinkClickListener).
 */
class MoeContactAdapter(
    private val items: List<SpeedDials>,
    @JvmField val callListener: CallListener,
    @JvmField val linkHandler: LinkHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface CallListener {
        fun onCall(number: String)
    }

    fun interface LinkHandler {
        fun openLink(extraAttributes: ExtraAttributes?)
    }

    class SpeedDialHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_contact_speed_dial, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SpeedDialHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until items.size.
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.textSpeedDialName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.textSpeedDialNumber).text = item.number
        holder.itemView.setOnClickListener(SpeedDialLinkClickListener(item, this))
    }
}
