/*
 * A RecyclerView adapter that keeps no data of its own: FilterByPresenter supplies both the row
 * count and the item for each position. Each row inflates a CardItemBinding, and bind sets the
 * item on it.
 */
package app.trends.products.filter.filterby

import android.view.ViewGroup
import app.databinding.CardItemBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder

/**
 * Adapter for showing filters (brand, country etc) in product filter screen
 */
class FilterByAdapter(private val presenter: FilterByPresenter) :
    BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount(): Int = presenter.itemCount

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Relies on the base adapter having set inflater before any view holder is created.
        val binding: CardItemBinding = CardItemBinding.inflate(inflater!!, parent, false)
        return FilterByViewHolder(binding)
    }

    inner class FilterByViewHolder(val binding: CardItemBinding) : BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {
            (binding as CardItemBinding).item = presenter.getItem(position)
            // Applies the new item at once, so a recycled row does not briefly show its previous
            // item.
            binding?.executePendingBindings()
        }
    }
}
