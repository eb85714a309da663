/*
 * Shows the view model's Category objects in a RecyclerView, inflating item_new_category through
 * DataBindingUtil and binding each whole Category to its row. The item count is the current list
 * size, or 0 before any list is posted.
 */
package app.filter.newcategories

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CategoryItemBinding3 as CategoryItemBinding
import com.belongi.citycenter.R

class NewCategoriesAdapter(val viewModel: NewCategoriesViewModel) : BaseListAdapter() {

    override fun getItemCount(): Int {
        return viewModel.categories.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NewCategoryViewHolder
        attachClickListener(holder)
        // Indexes by bindingAdapterPosition rather than the position argument; the two can differ
        // while adapter updates are pending.
        holder.binding.category = viewModel.categories.value?.get(holder.bindingAdapterPosition)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CategoryItemBinding>(inflater!!, R.layout.item_new_category, parent, false)
        return NewCategoryViewHolder(binding)
    }

    inner class NewCategoryViewHolder(binding: CategoryItemBinding) : BaseViewHolder<CategoryItemBinding>(binding)

}
