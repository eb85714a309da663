/*
 * Shows the view model's subcategories as rows inflated from item_new_sub_category, binding each
 * Children item into its row. The count and the items come straight from the view model's mutable
 * list.
 */
package app.categories.subcategories

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.FilterChildrenBinding
import com.belongi.citycenter.R

class SubCategoriesAdapter(private val viewModel: SubCategoriesListViewModel) : BaseListAdapter() {

    override fun getItemCount() = viewModel.subCategories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SubCategoryViewHolder) {
            attachClickListener(this)
            // Looks up the item by the holder's bindingAdapterPosition. getSubCategory indexes the
            // list directly and has a non-null return type, so the ?.let only wraps the binding
            // call.
            viewModel.getSubCategory(bindingAdapterPosition)?.let {
                binding.setChildren(it)
            }
            // Applies the binding at once, so a recycled row shows its new data in this frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<FilterChildrenBinding>(
                inflater!!,
                R.layout.item_new_sub_category,
                parent,
                false
            )
        return SubCategoryViewHolder(binding)
    }

    inner class SubCategoryViewHolder(binding: FilterChildrenBinding) :
        BaseViewHolder<FilterChildrenBinding>(binding)
}
