/*
 * Shows a horizontal strip of days in a RecyclerView, one row per CalendarItem in days. Each bind
 * writes the day number and the shortened weekday, and styles the day number by the item's
 * isSelected flag. A click hands the row's position and item back through onItemClicked. Changing
 * which day is selected is left to the caller, which updates the items and then has the adapter
 * rebind.
 */
package app.events.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import java.util.ArrayList
import java.util.Date

class CalendarAdapter(private val onItemClicked: (position: Int, item: CalendarItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Read on every bind and by getItemCount; replacing or changing it does not redraw anything
     * until the adapter is notified.
     */
    var days = ArrayList<CalendarItem>()
    var selectedPosition: Int? = 0
    override fun getItemCount() = days.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.run {
            val item = days[position]
            findViewById<TextView>(R.id.textDayNumber)!!.text = item.dayNumber
            // Keeps the first three characters, so Wednesday becomes Wed; a null weekday leaves
            // the text empty.
            findViewById<TextView>(R.id.dayOfWeek)!!.text = item.dayOfWeek?.take(3)
            // Only true counts as selected; both null and false take the plain branch.
            if (item.isSelected == true) {
                findViewById<TextView>(R.id.textDayNumber)!!.background =
                    AppCompatResources.getDrawable(context, R.drawable.circle_gold_shape)
                findViewById<TextView>(R.id.textDayNumber)!!.setTextColor(Color.WHITE)
            } else {
                // Holders are reused, so without this reset a row last bound as selected would
                // keep the gold circle and white text.
                findViewById<TextView>(R.id.textDayNumber)!!.background = null
                findViewById<TextView>(R.id.textDayNumber)!!.setTextColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.order_no_text_color
                    )
                )
            }
            // The position and item are the ones captured at this bind.
            setOnSafeClickListener { onItemClicked.invoke(position, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CalendarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_calendar, parent, false)
        )

    /**
     * One day in the strip; the string fields hold text that is already formatted, and isSelected
     * starts as false.
     */
    data class CalendarItem(
        var date: Date?,
        var isSelected: Boolean? = false,
        var dayNumber: String?,
        var dayOfWeek: String?,
        var month: String?,
        var year: String?
    )
}
