/*
 * Shows ride options as rows with a title, a logo and a separator. updateData replaces the whole
 * list and redraws it. Each bound row gets a RideClickListener built with this adapter and the
 * row's ride. The adapter keeps the parent's context from onCreateViewHolder for image loading.
 */
package app.ride.book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.screens.brimevio.bookaride.Ride
import app.ui.util.getImageLoader

/**
 * The listener receives a tapped ride through onRideSelected.
 */
class RideAdapter(@JvmField val listener: OnRideClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnRideClickListener {
        fun onRideSelected(rideItem: Ride)
    }

    private val rides = ArrayList<Ride>()
    /**
     * Set in onCreateViewHolder, which runs before any row is bound, so onBindViewHolder can use
     * it.
     */
    lateinit var context: Context

    fun updateData(ds: List<Ride>) {
        // The old list is cleared before the new one is added, so repeated calls never stack
        // entries, and an empty input empties the list.
        rides.clear()
        rides.addAll(ds)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rides.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ride = rides[position]

        holder.itemView.findViewById<TextView>(R.id.textRideTitle).text = ride.title
        // The ride's icon is loaded into the row's logo through the context's image loader.
        context.getImageLoader().load(ride.icon).into(holder.itemView.findViewById<ImageView>(R.id.imageLogo))

        // The listener is replaced on every bind, so a reused row always refers to the ride it
        // currently shows.
        holder.itemView.setOnClickListener(RideClickListener(this, ride))
        // The separator is hidden below the last ride only
        holder.itemView.findViewById<View>(R.id.viewSeparator).visibility = if (position == rides.lastIndex) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return RideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_book_ride, parent, false))
    }

    class RideViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
