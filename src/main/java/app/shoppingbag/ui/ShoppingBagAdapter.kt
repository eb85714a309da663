/*
 * Binds shopping bag rows, reading the count and each row's item from the view model at bind time.
 * Each row holder wires its click listeners once, when it is created. Binding sets the item, the
 * view model and the quantity state, then flushes the bindings at once.
 */
package app.shoppingbag.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.norlemex.binding.ShoppingBagItemBinding
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder

class ShoppingBagAdapter(private val viewModel: ShoppingBagViewModel) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(ShoppingBagItemBinding.inflate(inflater!!, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ItemViewHolder
        attachClickListener(item)
        item.binding.item = viewModel.getItem(position)
        item.binding.viewModel = viewModel
        // Only the last row gets true; with three items, that is position 2.
        item.binding.setQuantityEnabled(position == itemCount - 1)
        item.binding.setQuantity(position)
        item.binding.executePendingBindings()
    }

    override fun getItemCount() = viewModel.getItemCount()

    inner class ItemViewHolder(itemBinding: ShoppingBagItemBinding) : BaseViewHolder<ShoppingBagItemBinding>(itemBinding) {

        init {
            binding.rootLayout.setOnClickListener(PackageButtonClickListener(this@ShoppingBagAdapter, this@ItemViewHolder))
            // No listener is set if the quantity view has no remove button.
            binding.quantityView.getRemoveButton()?.setOnClickListener(PackageCardClickListener(this@ShoppingBagAdapter, this@ItemViewHolder))
        }
    }
}
