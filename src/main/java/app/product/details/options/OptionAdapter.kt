/*
 * Lists the product's options other than "color" and "size", one row each, showing the option's
 * name, the selected value's name and whether that value is in stock. Count and bind apply the
 * same filter to viewModel.productOptions, so an adapter position indexes the filtered list. The
 * selected value comes from viewModel.findSelectedOptionValue, and the row's binding receives the
 * view model and the option itself.
 */
package app.product.details.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.common3.capitalizeFirst
import app.ui.binding.ProductOptionsBinding
import app.product.details.listeners.ProductOptionsViewModel
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

class OptionAdapter(private val viewModel: ProductOptionsViewModel) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ProductOptionsBinding>(
            LayoutInflater.from(parent.context), R.layout.new_item_product_options, parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With option keys color, size and material, only material remains, giving 1 row.
        val optionList = viewModel.productOptions.value?.options?.filterNot {
            it.key == "color" || it.key == "size"
        }
        return optionList?.size ?: 0
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        holder as OptionViewHolder
        val options = viewModel.productOptions.value?.options?.filterNot {
            it.key == "color" || it.key == "size"
        }
        // Uses absoluteAdapterPosition on the filtered list, which must still match the size
        // getItemCount returned.
        val option = options?.get(holder.absoluteAdapterPosition)
        // Null when the option is null or nothing is selected, which leaves the description empty
        // and enabled false.
        val selectedOptionValueLite = option?.let { viewModel.findSelectedOptionValue(it) }
        holder.binding.viewModel = viewModel
        holder.binding.options = option
        val sizeChartType = viewModel.getProductDetails()?.productDataLite?.sizechartType
        holder.binding.label = StringBuilder().append(option?.name).append(
            if (!sizeChartType.isNullOrEmpty() && option?.key.equals("size")) " (${
                sizeChartType.take(3)
            })" else ""
        ).toString()
        holder.binding.description = selectedOptionValueLite?.name?.capitalizeFirst() ?: ""
        // Follows the selected value's stock, and a null inStock counts as out of stock.
        holder.binding.enabled= selectedOptionValueLite?.inStock ?: false

        if (option?.key.equals("color")) {
            Glide.with(holder.binding.nameText.context)
                .asBitmap()
                .circleCrop()
                .load(selectedOptionValueLite?.valueOption?.image)
                .into(CompoundDrawableTarget(holder))
        }
        // Applies the bound values now, so a recycled row does not keep the previous option's text
        // for a frame.
        holder.binding.executePendingBindings()
    }

    inner class OptionViewHolder(itemBinding: ProductOptionsBinding) :
        BaseViewHolder<ProductOptionsBinding>(itemBinding)
}
