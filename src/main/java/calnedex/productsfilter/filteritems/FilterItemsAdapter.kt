/*
 * RecyclerView adapter showing each category of the view model's current main filter item as a
 * title row, reading both the count and the titles from filterItem when asked.
 */
package calnedex.productsfilter.filteritems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.TitleSubtitleBinding

class FilterItemsAdapter(private val viewModel: FilterItemsViewModel) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TitleSubtitleBinding =
            TitleSubtitleBinding.inflate(inflater!!, parent, false)
        return FilterItemViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterItemViewHolder
        attachClickListener(holder)
        val binding=holder.binding
        // Looks up the category by adapterPosition; a missing item or list leaves the title null.
        val category=viewModel.filterItem.value?.filterCategies?.get(holder.adapterPosition)
        binding.setTitle(category?.name)
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // Zero rows when filterItem or its category list is null.
        return viewModel.filterItem.value?.filterCategies?.size?:0
    }
    inner class FilterItemViewHolder(binding: TitleSubtitleBinding) : BaseViewHolder<TitleSubtitleBinding>(binding)
}
