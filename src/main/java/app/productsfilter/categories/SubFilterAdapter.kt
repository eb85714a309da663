/*
 * RecyclerView adapter that reads its rows straight from the view model's subFilterCategories
 * instead of keeping its own list. Each bind pushes that position's category into the item's data
 * binding, hides the name text for store filters, and sets a row click listener built from this
 * adapter and the holder. The row count and the row contents both follow whatever list the view
 * model holds at that moment.
 */
package app.productsfilter.categories

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.SubFilterItemBinding

class SubFilterAdapter(
    val viewModel: SubFilterViewModel,
    val filtersCallbacks: SubFilterCallbacks
) :
    BaseListAdapter() {
    override fun getItemCount(): Int {
        // A null category list shows as zero rows.
        return viewModel.subFilterCategories?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubFilterViewHolder
        attachClickListener(holder)
        // With no category at the position the view model returns null and the binding is left
        // as it was.
        if (viewModel.getSubFilterCategory(position) != null) {
            holder.binding.setSubFilterCategory(
                viewModel.getSubFilterCategory(position))
            holder.binding.executePendingBindings()
        }
        // The flag comes from the main filter, so it applies to every row alike.
        if (viewModel.isStoreFilter) {
            holder.binding.nameText.apply {
                visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener(CategoryItemClickListener(this, holder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SubFilterItemBinding.inflate(
                inflater!!,
                parent,
                false
            )
        return SubFilterViewHolder(binding)
    }

    inner class SubFilterViewHolder(binding: SubFilterItemBinding) :
        BaseViewHolder<SubFilterItemBinding>(binding)
}
