/*
 * Shows the view model's children list as rows. The count and the names are read straight from
 * that mutable list, so the list must be updated before the adapter is told to refresh.
 */
package app.categories.children

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CategoryItemBinding5 as CategoryItemBinding

class ChildrenListAdapter(private val viewModel: ChildrenListViewModel) : BaseListAdapter() {

    override fun getItemCount() = viewModel.childrenList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChildrenViewHolder).let {
            // Runs on every bind, including for recycled holders.
            attachClickListener(it)
            it.binding.categoryName = viewModel.getChild(position).name
            // Applies the new name now instead of on the next frame, so a recycled row does not
            // briefly show the old name.
            it.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChildrenViewHolder(CategoryItemBinding.inflate(inflater!!, parent, false))

    inner class ChildrenViewHolder(binding: CategoryItemBinding) :
        BaseViewHolder<CategoryItemBinding>(binding)
}
