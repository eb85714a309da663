/*
 * Lists the values of the view model's second size selection, one row per value, and reads the
 * LiveData directly for the count and each bind. Rows are inflated through data binding, get the
 * base adapter's click listener, and show their value as the title. Only the final row is enabled.
 */
package app.product.sizeguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ItemSecondPickerSizeResultBinding

class SecondPickerAdapter(val viewModel: SizeGuideViewModel) :
        BaseListAdapter() {

    override fun getItemCount(): Int {
        // With no selection, or a selection without values, the list has zero rows.
        return viewModel.secondSelection.value?.values?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SecondPickerViewHolder(ItemSecondPickerSizeResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SecondPickerViewHolder).also {
            attachClickListener(it)
            if (viewModel.secondSelection.value?.values != null) {
                it.binding.title = viewModel.secondSelection.value?.values?.get(position)
                // Only the last row is enabled. For three values, only position 2 gets true.
                it.binding.enabled = (position == viewModel.secondSelection.value?.values?.size!! - 1)
            }

            it.binding.executePendingBindings()
        }
    }

    inner class SecondPickerViewHolder(itemBinding: ItemSecondPickerSizeResultBinding) : BaseViewHolder<ItemSecondPickerSizeResultBinding>(itemBinding)
}
