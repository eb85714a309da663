/*
 * Always shows exactly one row, inflated from item_last_product. The row forwards taps to the base
 * class's triggerItemClick, using the position the row holds when it is tapped.
 */
package app.listing.clicks

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.EmptyStateBinding2 as ItemLastProductBinding
import com.belongi.citycenter.R

class LastProductAdapter() : BaseListAdapter() {



    inner class LastProductViewHolder(itemBinding: ItemLastProductBinding) : BaseViewHolder<ItemLastProductBinding>(itemBinding) {
        init {
            // The listener is set once per holder. adapterPosition is read when the tap happens,
            // not when the row is bound.
            itemBinding.root.setOnClickListener {
                triggerItemClick(adapterPosition)
            }
        }

    }


    override fun getItemCount(): Int {
        // The count is fixed at one row, whatever the data.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemLastProductBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_last_product, parent, false)

        return LastProductViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LastProductViewHolder
        attachClickListener(viewHolder)

    }


}
