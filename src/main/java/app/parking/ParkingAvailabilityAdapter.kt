/*
 * Lists parking availability rows and filters them by parking area. The filter searches items2,
 * the list captured when the adapter is created, and publishResults swaps the adapter's items for
 * the matches before refreshing. Each ParkingAvailabilityItem binds its colour, floor, counts,
 * percentage arc and label into the row layout. An empty search restores every captured item.
 */
package app.parking

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import app.core2.AdapterItem
import app.core2.ItemAdapter
import com.belongi.citycenter.R
import kotlinx.android.synthetic.main.item_parking_availability.view.*

class ParkingAvailabilityAdapter(context: Context) : ItemAdapter(context), Filterable {

    override fun getFilter(): Filter {
        // Returns a new filter object on every call; the filter holds no state of its own.
        return ParkingAvailabilityFilter()
    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.item_parking_availability
    }

    // All items before filtering; the filter always works on these
    var items2 = items

    inner class ParkingAvailabilityFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterResults = FilterResults()
            // A null or empty constraint returns all of items2 unfiltered.
            if (constraint != null && constraint.isNotEmpty()) {
                val searchVal = constraint.toString()
                val filterItems = ArrayList<AdapterItem<Any>>()

                for (item in items2) {
                    // Every item in items2 must be a ParkingAvailabilityItem, or this cast throws
                    // ClassCastException.
                    item as ParkingAvailabilityItem
                    // The match is a case-insensitive substring test, so "b1" matches an area
                    // "Level B1". Items with a null area never match.
                    if (item.parkingArea != null && item.parkingArea.lowercase().contains(searchVal.lowercase())) {
                        filterItems.add(item)
                    }
                }

                filterResults.values = filterItems
                filterResults.count = filterItems.size
            } else {
                filterResults.values = items2
                filterResults.count = items2.size
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
            // Replaces the displayed list only; items2 keeps the full set for the next search.
            items = results.values as ArrayList<AdapterItem<Any>>
            notifyDataSetChanged()
        }
    }

    data class ParkingAvailabilityItem(val color: String,
                                       val floor: String,
                                       val available: Int,
                                       val occupied: Int,
                                       val totalCount: Int,
                                       val occupiedPercentage: String,
                                       val availablePercentage: String,
                                       val parkingArea: String?)
        : AdapterItem<ParkingAvailabilityAdapter> {

        override fun getViewType(): Int {
            return 0
        }

        override fun bind(context: Context, itemView: View, adapter: ParkingAvailabilityAdapter, position: Int) {
            // Rounds the available share up, for example 37 of 120 gives 30.83, shown as 31. A
            // totalCount of 0 yields Int.MAX_VALUE when available is positive, and 0 when
            // available is also 0.
            val percent = Math.ceil((available.toDouble() / totalCount.toDouble()) * 100).toInt()
            // Color.parseColor throws IllegalArgumentException if the string is not a colour it
            // recognises.
            itemView.viewColor.setBackgroundColor(Color.parseColor(color))
            itemView.textFloor.text = floor
            itemView.textAvailableCount.text = available.toString()
            itemView.textOccupiedCount.text = occupied.toString()
            itemView.layoutParkingAvailability.progressArc.setProgress(percent)
            // The label shows the given availablePercentage text, while the arc uses the value
            // computed above.
            itemView.layoutParkingAvailability.txPercent.text = availablePercentage

            // An "N/A" percentage overrides both counts set just above.
            if (availablePercentage.contains("N/A")) {
                itemView.textAvailableCount.text = "N/A"
                itemView.textOccupiedCount.text = "N/A"
            }
        }
    }
}
