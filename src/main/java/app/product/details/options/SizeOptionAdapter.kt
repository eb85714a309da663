/*
 * Shows the enabled values of the product's "size" option as selectable text cells, reading them
 * from the shared ProductOptionsViewModel. The row count is capped at 12 unless showAll is set.
 * Each bind looks up the size option again and filters its enabled values, so the row position
 * indexes that filtered list. Binding also marks the value the view model holds as selected, posts
 * an OnNewSizeSelected event for it to notifyMeEvent, and styles the cell by stock. Clicks go to
 * an OptionValueClickListener built with the value, the holder, this adapter and the option.
 */
package app.product.details.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.product.details.listeners.ProductDetailsEvent
import app.product.details.listeners.ProductOptionsViewModel
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.SingleTextBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite

class SizeOptionAdapter(val viewModel: ProductOptionsViewModel) : BaseListAdapter() {

    /**
     * When true, getItemCount returns the full enabled count instead of capping it at 12.
     */
    var showAll = false

    /**
     * For example, with 8 enabled sizes the count is 8 either way, and with 15 it is 12 until
     * showAll is true.
     */
    override fun getItemCount(): Int {
        // At most 12 sizes are shown unless all of them were requested
        return if (viewModel.countEnabledSizes() < 12 || showAll)
            viewModel.countEnabledSizes()
        else
            12
    }

    /**
     * The cell is inflated without being attached to the parent, because RecyclerView attaches the
     * returned holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SizeOptionViewHolder(
            DataBindingUtil.inflate<SingleTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_product_size_option_layout,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SizeOptionViewHolder
        attachClickListener(viewHolder)
        // Options are matched on the literal key "size"; if none matches, sizeOption is null and
        // every later step sees a null size.
        val sizeOption =
            viewModel.productOptions.value?.options?.filter { it.key == "size" }
                ?.firstOrNull()

        // The position indexes only the enabled values, not the full list; for example, with
        // values [S disabled, M, L], row 0 binds M.
        val size =
            sizeOption?.optionValueList?.filter { it.enabled == true }?.get(viewHolder.absoluteAdapterPosition)
        viewHolder.binding.sizeImageView.text = size?.name
        viewHolder.binding.sizeImageView.setOnClickListener(
            OptionValueClickListener(
                size,
                viewHolder,
                this,
                sizeOption
            )
        )

        val selectedSize = sizeOption?.let { viewModel.findSelectedOptionValue(it) }
        // Equal ids mean this row holds the selected value, so the model object is flagged and an
        // event with this row's position and false is posted; each rebind of that row posts the
        // event again.
        if (size?.optionValueId == selectedSize?.optionValueId) {
            size?.isSelected = true
            viewModel.notifyMeEvent.value =
                ProductDetailsEvent.OnNewSizeSelected(
                    size,
                    sizeOption,
                    viewHolder.absoluteAdapterPosition,
                    false
                )
        }
        // The selected state is written on every bind, not only when true, so a recycled view that
        // last showed the selected size is cleared.
        viewHolder.binding.sizeImageView.isSelected =
            size?.optionValueId == selectedSize?.optionValueId
        viewHolder.applyStockStyle(viewHolder.binding.sizeImageView, size)
    }

    inner class SizeOptionViewHolder(itemBinding: SingleTextBinding) :
        BaseViewHolder<SingleTextBinding>(itemBinding) {
        /**
         * In-stock values get selector_pdp_size with theme_white text, and other values get the
         * out-of-stock background and colour; with no context, the text colour falls back to 0.
         */
        fun applyStockStyle(view: View, size: ProductOptionsValueLite?) {
            if (size?.inStock == true) {
                view.setBackgroundResource(R.drawable.selector_pdp_size)
                binding.sizeImageView.setTextColor(context?.resources?.getColor(R.color.theme_white, null) ?: 0)
            } else {
                view.setBackgroundResource(R.drawable.size_option_out_of_stock_background)
                binding.sizeImageView.setTextColor(
                    context?.resources?.getColor(
                        R.color.transparent_out_of_stock_option,
                        null
                    ) ?: 0
                )
            }
        }
    }
}
