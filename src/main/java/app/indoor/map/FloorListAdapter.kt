/*
 * Lists floors in a RecyclerView, with one inflated row per floor showing its name. On each bind,
 * the row's floor id is compared with the floor that selectedFloor returns at that moment. The
 * result picks the selected or unselected colors for the icon, card and text. A click listener
 * built from this adapter and the floor is then attached. Because the selection is read only
 * during binding, rows change color only when they are rebound.
 */
package app.indoor.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.zentario.jmapandroidsdk.components.Floor
import java.util.ArrayList

/**
 * The floors list is kept by reference, so later changes to it show only after the adapter is
 * notified.
 */
class FloorListAdapter(
    val floors: ArrayList<Floor>,
    val selectedFloor: () -> Floor?,
    val onFloreSelected: (Floor) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = floors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = floors[position]
        (holder as FloorViewHolder).itemView.findViewById<TextView>(R.id.textFloor)?.text =
            item.name

        // If selectedFloor returns null, every floor with a non-null id is drawn unselected.
        if (item.id == selectedFloor()?.id) {
            holder.itemView.findViewById<AppCompatImageView?>(R.id.imageFloor)?.setColorFilter(
                holder.itemView.context.resources.getColor(
                    R.color.floorSelectedTextColor
                )
            )
            holder.itemView.findViewById<CardView?>(R.id.layoutRoot)?.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.bgSelectedFloor
                )
            )
            holder.itemView.findViewById<TextView?>(R.id.textFloor)?.setTextColor(
                holder.itemView.context.resources.getColor(
                    R.color.floorSelectedTextColor
                )
            )
        } else {
            // Both branches set all three colors because a recycled row may still carry the
            // selected styling.
            holder.itemView.findViewById<AppCompatImageView?>(R.id.imageFloor)?.setColorFilter(
                holder.itemView.context.resources.getColor(
                    R.color.floorUnSelectedTextColor
                )
            )
            holder.itemView.findViewById<CardView?>(R.id.layoutRoot)?.setCardBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.floorButtonExpandedColor
                )
            )
            holder.itemView.findViewById<TextView?>(R.id.textFloor)?.setTextColor(
                holder.itemView.context.resources.getColor(
                    R.color.floorUnSelectedTextColor
                )
            )
        }
        // A new listener is set on each bind so that a recycled row is tied to the floor it now
        // shows.
        holder.itemView.setOnClickListener(FloorButtonClickListener(this, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder { // create a new view
        return FloorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_floor_item, parent, false)
        )
    }

    class FloorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
