package app.trends.products.filter.filterby

import android.view.ViewGroup
import app.databinding.CardItemBinding
import com.landerel.maf.ui.base.adapters.recyclerview.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder

/**
 * Adapter for showing filters (brand, country etc) in product filter screen
 */
class FilterByAdapter(private val presenter: FilterByPresenter) :
    BaseRecyclerAdapter<BaseViewHolder>() {

    /**
     * The count is read from the presenter on every call and the adapter keeps no copy. Data
     * changes need a notify call to show.
     */
    override val dataCount: Int
        get() = presenter.itemCount

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // inflater must already be set when the first row is created, or this throws.
        val binding: CardItemBinding = CardItemBinding.inflate(inflater!!, parent, false)
        return FilterByViewHolder(binding)
    }

    inner class FilterByViewHolder(binding: CardItemBinding) : BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {
            (binding as CardItemBinding).item = presenter.getItem(position)
            binding?.executePendingBindings()
        }
    }
}
