/*
 * Binds FilterCategory names into a RecyclerView whose size and rows come straight from
 * CategoriesViewModel.categories. The base adapter's inflater must be set before the first view
 * holder is created. The base click listener is attached on every bind.
 */
package app.categories.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CategoryItemBinding5

class FilterCategoryAdapter(val viewModel: CategoriesViewModel) : BaseListAdapter() {

    override fun getItemCount(): Int {
        return viewModel.categories.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterCategoryViewHolder
        attachClickListener(holder)
        // Reads through the view model at the bound position; the name stays null while no list
        // is loaded.
        holder.binding.categoryName  = viewModel.getCategoryAt(position)?.name
        // Applies the name immediately rather than on the next frame, so a recycled row does not
        // briefly show the previous item's name.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CategoryItemBinding5.inflate(inflater!!, parent, false)
        return FilterCategoryViewHolder(binding)
    }

    inner class FilterCategoryViewHolder(binding: CategoryItemBinding5) : BaseViewHolder<CategoryItemBinding5>(binding)
}
