/*
 * Lists the values of the view model's first size selection, one row each, and reads the LiveData
 * directly on every count and bind. Rows are inflated with data binding, get the base adapter's
 * click listener, and show their text. Only the final row is marked visible.
 */
package app.product.sizeguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ItemFirstPickerSizeResultBinding

class FirstPickerAdapter(val viewModel: SizeGuideViewModel) : BaseListAdapter() {

    override fun getItemCount(): Int {
        // With no selection, or a selection without values, the list has zero rows.
        return viewModel.firstSelection.value?.values?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FirstPickerViewHolder(ItemFirstPickerSizeResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FirstPickerViewHolder).also {
            attachClickListener(it)
            if (viewModel.firstSelection.value?.values != null) {
                it.binding.text = viewModel.firstSelection.value?.values?.get(position)
                // Only the last row is visible. For four values, just position 3 gets true.
                it.binding.visible = (position == viewModel.firstSelection.value?.values?.size!! - 1)
            }
            it.binding.executePendingBindings()
        }
    }

    inner class FirstPickerViewHolder(itemBinding: ItemFirstPickerSizeResultBinding) : BaseViewHolder<ItemFirstPickerSizeResultBinding>(itemBinding)
}
