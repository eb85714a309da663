/*
 * Shows size subcategories, binding each row's data-binding layout to its SubCategory and to the
 * shared view model. Lists go in through the public differ, which diffs them off the main thread.
 * Item count and binding read only differ.currentList.
 */
package app.filter.rx

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.SubCategoryBinding

class SizesFilterAdapter(private val viewModel: SizesFilterViewModel) :
    BaseListAdapter() {

    private val diffCallback = SubCategoryDiffCallback()
    val differ = AsyncListDiffer(this, diffCallback)

    inner class SizeViewHolder(
        binding: SubCategoryBinding
    ) : BaseViewHolder<SubCategoryBinding>(binding)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SubCategoryBinding.inflate(inflater!!, parent, false)
        return SizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterItem = differ.currentList[position]
        val viewHolder = holder as SizeViewHolder
        // A null entry leaves the recycled holder showing whatever it was last bound to.
        if (filterItem != null) {
            viewHolder.binding.setSubCategory(filterItem)
            viewHolder.binding.setCategory(viewModel)
            viewHolder.binding.executePendingBindings()
        }
    }

    class SubCategoryDiffCallback : DiffUtil.ItemCallback<SubCategory>() {

        override fun areItemsTheSame(oldItem: SubCategory, newItem: SubCategory): Boolean {
            // Rows match by id, and their content is then compared with SubCategory equality.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SubCategory,
            newItem: SubCategory
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: SubCategory, newItem: SubCategory): Any? {
            // Delegates to the default, which returns null, so a content change rebinds the whole
            // row.
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
