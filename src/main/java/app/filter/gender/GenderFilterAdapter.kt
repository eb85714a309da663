/*
 * Shows gender filter options in a RecyclerView, binding each FilterCheckableItem together with
 * the GenderFilterViewModel to an item_gender_filter layout. The adapter edits the list it was
 * given in place, and updateItems diffs the current contents against the new data before copying
 * that data over. It then dispatches the changes so only the affected rows redraw.
 */
package app.filter.gender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.FilterCheckableItem
import app.ui.binding.CheckableOptionBinding
import com.belongi.citycenter.R

class GenderFilterAdapter(
    val items: ArrayList<FilterCheckableItem>,
    private val viewModel: GenderFilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The diff must be computed before items is cleared, because DiffCallback reads the old
     * entries from that same list, and clearing first would compare the new data with itself.
     */
    fun updateItems(data: ArrayList<FilterCheckableItem>) {
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(items, data), true)

        items.clear()
        items.addAll(data)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder this adapter receives was created by
        // onCreateViewHolder.
        val genderHolder = holder as GenderViewHolder
        val item = items[position]

        genderHolder.binding.option = item
        genderHolder.binding.values = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CheckableOptionBinding>(layoutInflater,
                R.layout.item_gender_filter,
                parent,
                false) as CheckableOptionBinding

        return GenderViewHolder(binding)
    }

    /**
     * An item counts as the same only when both its id and its checked flag match, so flipping
     * checked is dispatched as a removal plus an insertion rather than as a change.
     */
    inner class DiffCallback(private val oldItems: ArrayList<FilterCheckableItem>, private val newItems: ArrayList<FilterCheckableItem>) : DiffUtil.Callback() {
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
