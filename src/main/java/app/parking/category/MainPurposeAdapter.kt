/*
 * Recycler adapter for the purpose categories, which the presenter owns. The item count and each
 * row's category are read from the presenter every time they are needed, so nothing is cached
 * here. After the presenter's data changes, the view must call notifyDataSetChanged.
 */
package app.parking.category

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PurposeCategoryBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R

class MainPurposeAdapter(
    private val presenter: MainPurposePresenter
) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount(): Int {
        return presenter.getCategoryCount()
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        return MainPurposeViewHolder(
            DataBindingUtil.inflate<PurposeCategoryBinding>(inflater!!, R.layout.item_main_purpose, parent, false)
        )
    }

    inner class MainPurposeViewHolder(binding: PurposeCategoryBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            itemView.setOnClickListener(CategoryClickListener(this@MainPurposeAdapter, this))
            (mBinding as PurposeCategoryBinding).setCategory(presenter.getCategory(position))
            // Applies the new category now instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            mBinding.executePendingBindings()
        }
    }
}
