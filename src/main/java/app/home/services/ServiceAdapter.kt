/*
 * Shows service rows in a RecyclerView, each with an icon, a title and a separator below it.
 * Callers fill the public services list and pass a click callback. Binding reads the list by
 * position and hands the tapped item back through that callback. There is one view type, so every
 * row is inflated from the same layout.
 */
package app.home.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import kotlinx.android.synthetic.main.item_services.view.*

class ServiceAdapter(
    val onItemClicked: (ServiceItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ListItem<T> {
        val item: T
    }

    interface ServiceItem {
        val title: String
        val description: String
        val icon: String
        val deeplink: String
        val code: String
    }

    // Every bind reads this backing list, and nothing in this class notifies the adapter. Whoever
    // changes the list must call a notify method on the adapter.
    val services: ArrayList<ServiceItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_services,parent,false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = services[position]
        holder.itemView.context.getImageLoader().load(item.icon)
            .into(holder.itemView.imageServiceLogo)

        holder.itemView.textServiceName.text = item.title
        // Each bind replaces the listener, so a recycled view reports the item it shows now.
        holder.itemView.setOnSafeClickListener {
            onItemClicked(item)
        }
        // The last row has no separator below it
        holder.itemView.viewSeparator.visibility =
            if (position == services.lastIndex) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return services.size
    }

    class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
