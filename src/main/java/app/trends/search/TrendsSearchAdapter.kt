/*
 * Shows the presenter's search results as a mixed list of store rows and character rows, and
 * serves as a SectionIndexer. The adapter holds no data itself: counts, items and section
 * positions all come from the presenter. The view type at a position therefore depends on whether
 * the presenter returns a Store or a String there.
 */
package app.trends.search

import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import app.databinding.AbstractTextBinding
import app.databinding.StoreInfoBinding2
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.stores.Store

class TrendsSearchAdapter(
    val presenter: TrendsSearchPresenter
) : BaseRecyclerAdapter<BaseViewHolder>(), SectionIndexer {

    // View type 1 is a store row, 2 is a character row
    override fun getItemViewType(position: Int): Int {
        // Any other item falls back to the base adapter's type, which createItemViewHolder then
        // builds as a character row.
        return when (presenter.getItemAt(position)) {
            is Store -> 1
            is String -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun getSections(): Array<Any?>? = presenter.getItems()

    override fun getPositionForSection(sectionIndex: Int): Int = presenter.indexOfStore(sectionIndex)

    override fun getSectionForPosition(position: Int): Int = 0

    override fun getDataCount(): Int = presenter.getResultCount()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        // Type 1 inflates a store row, and every other type inflates a character row; inflater
        // must already be set.
        1 -> StoreViewHolder(DataBindingUtil.inflate(inflater!!, R.layout.item_trends_search_store, parent, false))
        else -> CharViewHolder(
            DataBindingUtil.inflate(
                inflater!!,
                R.layout.item_trends_search_char,
                parent,
                false
            )
        )
    }

    inner class StoreViewHolder(binding: StoreInfoBinding2) : BaseBindingViewHolder(binding) {

        var storeBinding: StoreInfoBinding2 = binding

        override fun bind(position: Int) {
            // The item at this position must be a Store, since getItemViewType chose type 1 only
            // for Store items.
            storeBinding.rootLayout.setOnClickListener(FilterItemClickListener(this@TrendsSearchAdapter, this))
            (mBinding as StoreInfoBinding2).setStore(presenter.getItemAt(position) as Store)
            mBinding.executePendingBindings()
            storeBinding.executePendingBindings()
        }
    }

    inner class CharViewHolder(binding: AbstractTextBinding) : BaseBindingViewHolder(binding) {

        var charBinding: AbstractTextBinding = binding

        /**
         * In the same way, the item here is expected to be a String.
         */
        override fun bind(position: Int) {
            (mBinding as AbstractTextBinding).setText(presenter.getItemAt(position) as String)
            mBinding.executePendingBindings()
            charBinding.executePendingBindings()
        }
    }
}
