/*
 * Lists sub-categories by reading the count and each item from the presenter by position. Each
 * holder inflates the item layout through data binding, sets the sub-category and attaches a
 * checkbox listener built from the holder and this adapter.
 */
package app.settings.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import app.databinding.SubCategoryItemBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder

class PreferencesAdapter(val presenter: PreferencesPresenter):BaseRecyclerAdapter<BaseViewHolder>(){
    override fun getDataCount() = presenter.getSubCategoryCount()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<SubCategoryItemBinding>(inflater!!, R.layout.item_preferences, parent, false)
        return PreferencesViewHolder(binding)
    }

   inner class PreferencesViewHolder(val binding: SubCategoryItemBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {
            // A new listener is set on every bind, replacing the old one, so a recycled holder
            // never keeps the listener from its previous position.
            binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this,this@PreferencesAdapter))
            binding.setSubCategory(presenter.getSubCategory(position))
            binding.executePendingBindings()

        }
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

    }
}
