/*
 * Shows a list of checkable brand items in a RecyclerView, binding each row to its item and to the
 * shared BrandFilterViewModel. New lists come in through submitItems, which uses BrandDiffCallback
 * to compare the current items with the incoming ones and then dispatches only the resulting row
 * changes.
 */
package app.melrenex.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.FilterCheckableItem
import app.ui.binding.CheckableItemBinding

class BrandAdapter(
    val items: ArrayList<FilterCheckableItem>,
    private val viewModel: BrandFilterViewModel
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The diff is computed before items is cleared, because BrandDiffCallback reads that same
     * list as the old items. Passing items itself as data would empty both lists.
     */
    fun submitItems(data: ArrayList<FilterCheckableItem>) {
        val diffCallback = BrandDiffCallback(items, data)
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        items.clear()
        items.addAll(data)
        // Dispatching comes after the list is replaced, so rows rebound by these notifications
        // read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder only builds BrandViewHolder, and viewType is
     * ignored since there is a single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandViewHolder).binding.apply {
            firstOption = items[position]
            secondOption = viewModel
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CheckableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BrandViewHolder(binding)
    }

    inner class BrandDiffCallback(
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
         * Because checked is part of identity, toggling an item, say id 7 from unchecked to
         * checked, is reported as a removal plus an insertion rather than a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].checked == newItems[newItemPosition].checked &&
                    oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].checked == newItems[newItemPosition].checked &&
                    oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id
    }
}
