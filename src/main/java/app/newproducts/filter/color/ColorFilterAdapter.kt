/*
 * Shows the color subcategories held by `ColorsFilterViewModel` as a list. Each new list goes
 * through an `AsyncListDiffer`, which diffs it against the current one off the main thread and
 * then updates the rows. Every row's binding gets both its `SubCategory` and the view model, so a
 * row's state and actions come from the shared view model.
 */
package app.newproducts.filter.color

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.SubCategoryItemBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory

class ColorFilterAdapter(private val viewModel: ColorsFilterViewModel) :
    BaseListAdapter() {

    private val diffCallback = ColorDiffCallback()
    /**
     * Callers hand new lists to `differ.submitList`, and the count and the rows are always read
     * from `differ.currentList`.
     */
    val differ = AsyncListDiffer(this, diffCallback)


    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHoder = holder as ColorViewHolder
        // The nullable type lets null entries in the list leave a row with its earlier binding
        // instead of failing.
        val item: SubCategory? = differ.currentList[position]

        if (item != null) {
            viewHoder.binding.setSubCategory(item)
            viewHoder.binding.setItemState(viewModel)
            // Binds straight away, so a recycled holder never shows stale data for a frame.
            viewHoder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This depends on `BaseListAdapter` having set `inflater` before any holder is created, or
        // the `!!` throws.
        val binding = SubCategoryItemBinding.inflate(inflater!!, parent, false)
        return ColorViewHolder(binding)
    }

    inner class ColorViewHolder(binding: SubCategoryItemBinding) :
        BaseViewHolder<SubCategoryItemBinding>(binding)


    class ColorDiffCallback : DiffUtil.ItemCallback<SubCategory>() {
        /**
         * Identity is the `id` alone, so an item whose fields change keeps its row and is rebound
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SubCategory, newItem: SubCategory): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SubCategory, newItem: SubCategory): Boolean =
            oldItem == newItem
    }
}
