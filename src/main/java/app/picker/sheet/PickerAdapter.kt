/*
 * Lists picker items in a RecyclerView with one title line each, and reports the tapped position
 * to the owner's callback. The owner fills datasource and must notify the adapter itself.
 */
package app.picker.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class PickerAdapter(
    private val onItemClicked: ((Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var datasource = arrayListOf<PickerBottomSheet.PickerItem>()
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return datasource.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datasource[position]
        // A string resource id, when present, wins over the plain text.
        val stringId = item.getStringId()
        if (stringId != null) {
            holder.itemView.findViewById<TextView>(R.id.textTitle)!!.setText(stringId)
        } else {
            holder.itemView.findViewById<TextView>(R.id.textTitle)!!.setText(item.getText())
        }
        // The position is captured at bind time, so the callback receives the index the row had
        // when it was last bound.
        holder.itemView.setOnSafeClickListener {
            onItemClicked(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is taken from the parent of the latest created holder and used to inflate
        // the row.
        this.context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_bottom_sheet_picker, parent, false)
        return PickerViewHolder(view)
    }

    class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
