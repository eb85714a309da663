/*
 * Shows the checkable options of one filter in a RecyclerView, and binds each row to its item and
 * to the shared SubFilterViewModel. New lists arrive through updateItems, which diffs them against
 * the current list before replacing its contents. Only rows that changed are then redrawn. Items
 * match only when both their checked flag and data id are equal, so toggling an option is
 * dispatched as a removal plus an insertion rather than as a change.
 */
package app.filter.subfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.FilterCheckableItem
import app.ui.binding.SelectableAddressBinding
import com.belongi.citycenter.R

class SubFilterAdapter(val items: ArrayList<FilterCheckableItem>, val viewModel: SubFilterViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateItems(data: ArrayList<FilterCheckableItem>) {
        // The diff has to run before the clear below. DiffCallback's oldItems is this same items
        // list, so clearing first would leave nothing to compare against. Move detection is turned
        // on.
        val diff = DiffUtil.calculateDiff(DiffCallback(items, data), true)
        items.clear()
        items.addAll(data)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubFilterViewHolder).apply {
            val address = items[position]

            binding.setAddress(address)
            binding.setAddressViewModel(viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubFilterViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_checkable_sub_filter,
                parent,
                false
            )
        )
    }

    /**
     * Both checks compare the same two fields. Once two items are judged the same, their contents
     * always count as equal too.
     */
    inner class DiffCallback(val oldItems: ArrayList<FilterCheckableItem>, val newItems: ArrayList<FilterCheckableItem>) :
        DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].checked == newItems[newItemPosition].checked &&
                    oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].checked == newItems[newItemPosition].checked &&
                    oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id
        }
    }
}
