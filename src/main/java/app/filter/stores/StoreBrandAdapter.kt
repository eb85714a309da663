/*
 * Shows store and brand filter rows as checkable items bound to StoreFilterViewModel. The adapter
 * owns the items list it is given. submitItems replaces that list's contents and lets DiffUtil
 * dispatch minimal RecyclerView updates. Each row binding gets both its item and the view model.
 */
package app.filter.stores

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.FilterCheckableItem
import app.ui.binding.FilterRowBinding2
import com.belongi.citycenter.R

class StoreBrandAdapter(
    val items: ArrayList<FilterCheckableItem>,
    private val viewModel: StoreFilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun submitItems(data: ArrayList<FilterCheckableItem>) {
        // The diff is computed first because the callback holds a reference to the same items list
        // that the next two lines empty and refill.
        val result = DiffUtil.calculateDiff(StoreBrandDiffCallback(items, data), true)
        items.clear()
        items.addAll(data)
        // Updates are dispatched only after items holds the new data, so bindings triggered by
        // them read the new rows.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder creates only StoreBrandViewHolder instances.
        val storeView = holder as StoreBrandViewHolder
        storeView.binding.filter = item
        storeView.binding.sortOption = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FilterRowBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_checkable_store_brand, parent, false
        )
        return StoreBrandViewHolder(
            binding
        )
    }

    inner class StoreBrandDiffCallback(
        private val oldItems: ArrayList<FilterCheckableItem>,
        private val newItems: ArrayList<FilterCheckableItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Checked state is part of identity here, so toggling a row counts as removing one item
         * and inserting another, not as a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].checked == newItems[newItemPosition].checked && oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This uses the same test as areItemsTheSame, so any pair matched as the same item
            // also has the same contents.
            return oldItems[oldItemPosition].checked == newItems[newItemPosition].checked && oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id
        }
    }
}
