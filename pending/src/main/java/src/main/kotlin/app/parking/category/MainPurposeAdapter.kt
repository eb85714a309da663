package app.parking.category

import android.view.ViewGroup
import app.databinding.PurposeCategoryBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R

class MainPurposeAdapter(
    private val presenter: MainPurposePresenter
) : BaseRecyclerAdapter() {

    override fun getDataCount(): Int {
        return presenter.getCategoryCount()
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        return MainPurposeViewHolder(
            PurposeCategoryBinding.inflate(inflater!!, parent, false)
        )
    }

    inner class MainPurposeViewHolder(binding: PurposeCategoryBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            // The listener is set again on every bind, so a recycled holder is tied to this
            // adapter and holder.
            itemView.setOnClickListener(CategoryClickListener(this@MainPurposeAdapter, this))
            (binding as PurposeCategoryBinding).category = presenter.getCategory(position)
            // Applies the bound category to the views now instead of on the next frame, so the row
            // is correct before layout.
            binding?.executePendingBindings()
        }
    }
}
