/*
 * Recycler adapter that shows each DropDownItem as one text row. It attaches a click listener
 * built from the adapter and the row position. Callers fill dataSource and notify the adapter
 * themselves.
 */
package ui.indexclick

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belongi.citycenter.R
import ui.indexclick.ItemPickerDialog.DropDownItem

class PickerAdapter(@JvmField internal val onItemClicked: (position: Int) -> Unit) :
    RecyclerView.Adapter<ViewHolder>() {

    var dataSource = ArrayList<DropDownItem>()
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_text_picker, parent, false)
        return PickerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val viewHolder = holder as PickerViewHolder
        dataSource[position].run {
            // A string resource id, when present, takes precedence over getText.
            val stringId = getStringId()
            if (stringId != null)
                viewHolder.textView.setText(stringId)
            else viewHolder.textView.text = getText()
        }
        // The listener captures the position at bind time.
        viewHolder.itemView.setOnClickListener(IndexClickListener(this, position))
    }

    class PickerViewHolder(itemView: View) : ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.itemTextTitle)
    }
}
