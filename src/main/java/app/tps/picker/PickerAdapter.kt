/*
 * Shows a list of strings as picker rows and reports the tapped row's position to the callback
 * given at construction.
 */
package app.tps.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class PickerAdapter(
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner changes this list in place and must call notifyDataSetChanged afterwards; the
     * adapter never notifies itself.
     */
    var datasource = ArrayList<String>()
    private lateinit var context: Context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datasource[position]
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = item
        holder.itemView.setOnSafeClickListener {
            // The position is captured at bind time, so it matches datasource only while the list
            // is unchanged since that binding.
            onItemClicked(position)
        }
    }

    override fun getItemCount(): Int = datasource.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_picker, parent, false)
        return PickerViewHolder(inflatedView)
    }

    class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
