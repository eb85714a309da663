/*
 * Shows the view model's subCategories list in a RecyclerView with one CategoryItemBinding5 row
 * per entry, reading names from that shared list on each bind.
 */
package app.categories.sub

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CategoryItemBinding5

class SubCategoriesAdapter(
        private val viewModel: SubCategoriesViewModel
) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(CategoryItemBinding5.inflate(inflater!!, parent, false)) {
            return SubCategoryViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubCategoryViewHolder)
                .also { attachClickListener(holder) }
                .binding.apply {

                    // A null entry passes a null name to the binding instead of failing. The
                    // position must lie within subCategories, which also gives getItemCount.
                    setCategoryName(viewModel.subCategories[position]?.name)
                    executePendingBindings()
                }
    }

    inner class SubCategoryViewHolder(
            binding: CategoryItemBinding5
    ) : BaseViewHolder<CategoryItemBinding5>(binding)

    override fun getItemCount() = viewModel.subCategories.size
}
