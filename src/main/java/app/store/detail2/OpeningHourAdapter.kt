/*
 * Shows one row per entry of a day-to-hours map, with the day name capitalized and its hours
 * beside it, and colours the row whose key equals currentDay apart from the rest. Row order
 * follows the map's key order, copied once into dayKeys when the adapter is built.
 */
package app.store.detail2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common3.capitalizeFirst
import app.ui.util.toArrayList
import com.belongi.citycenter.R

class OpeningHourAdapter(dataStore: Map<String, String>, currentDay : String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var openingHours: Map<String, String> = dataStore
    var currentDay = currentDay
    /**
     * openingHours and dayKeys must hold the same keys, because the count comes from one and each
     * row is looked up through the other.
     */
    var dayKeys: ArrayList<String> = dataStore.keys.toArrayList()

    override fun getItemCount(): Int {
        return openingHours.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The key is capitalized only for display; the currentDay check below compares the raw key
        // exactly, so "monday" and "Monday" do not match.
        holder.itemView.findViewById<TextView>(R.id.textviewDay).text = dayKeys[position].capitalizeFirst()
        holder.itemView.findViewById<TextView>(R.id.textviewTime).text = openingHours[dayKeys[position]]

        // The current day is highlighted
        if(currentDay == dayKeys[position]){
            holder.itemView.findViewById<TextView>(R.id.textviewDay).setTextColor(Color.parseColor("#CE993E"))
            holder.itemView.findViewById<TextView>(R.id.textviewTime).setTextColor(Color.parseColor("#CE993E"))
        }else{
            holder.itemView.findViewById<TextView>(R.id.textviewDay).setTextColor(Color.parseColor("#FFFFFF"))
            holder.itemView.findViewById<TextView>(R.id.textviewTime).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_opening_hour_item, parent,
                false)
        return DayViewHolder(view)
    }

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
