/*
 * Shows the enabled values of the product's "color" option as a row of swatches, reading
 * viewModel.productOptions on each count and bind instead of keeping its own list. getItemCount
 * and onBindViewHolder apply the same filter, so an adapter position indexes that filtered list.
 * In-stock swatches load through loadImageBitmap, and out-of-stock ones load through Glide into a
 * ColorSwatchTarget kept on the holder, which is cleared on each rebind. Binding the selected
 * value posts OnNewColorSelected, and through setScrollPosition it may post
 * OnScrollColourSelected, to viewModel.notifyMeEvent.
 */
package app.product.details.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.store.features.common.image.loadImageBitmap
import app.ui.binding.ToggleImageBinding
import app.product.details.listeners.ProductDetailsEvent
import app.product.details.listeners.ProductOptionsViewModel
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite

class ColorOptionAdapter(val viewModel: ProductOptionsViewModel) : BaseListAdapter() {

    /**
     * Index last sent in OnScrollColourSelected, or -1 before any is sent, so repeated binds that
     * find the same selected index post no further scroll event.
     */
    private var lastScrollPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ToggleImageBinding>(
            LayoutInflater.from(parent.context), R.layout.item_product_colour_option_layout, parent, false
        )
        return ColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Counts the values with enabled == true in the first option keyed "color", so 5 values
        // with 3 enabled give 3 rows; a null options list, option or value list gives 0.
        return viewModel.productOptions.value
            ?.options?.filter { option -> option.key == "color" }?.firstOrNull()
            ?.optionValueList?.filter { it.enabled == true }
            ?.size ?: 0
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        holder as ColorViewHolder
        attachClickListener(holder)
        val options = viewModel.productOptions.value?.options
        val colorOptions = options?.filter { option -> option.key == "color" }?.firstOrNull()
        // Indexes the same filtered list by absoluteAdapterPosition, so the list must still have
        // the size getItemCount returned when this row was laid out.
        val item = colorOptions?.optionValueList?.filter { it.enabled == true }
            ?.get(holder.absoluteAdapterPosition)
        val isAvailable = item != null && item.inStock == true
        val imageUrl = if (isAvailable) item?.valueOption?.image.orEmpty()
        else item?.valueOption?.image.orEmpty()
        // Clears any Glide request left by an earlier bind of this recycled holder, so an
        // out-of-stock image cannot arrive after the view shows another value.
        holder.swatchTarget?.let { Glide.with(holder.binding.colorImageView.context).clear(it) }
        holder.swatchTarget = null
        if (isAvailable) {
            loadImageBitmap(holder.binding.colorImageView, imageUrl)
        } else {
            // The target is kept on the holder so the next bind can clear it; ColorSwatchTarget
            // draws the circle-cropped image at 60% alpha.
            holder.swatchTarget = Glide.with(holder.binding.colorImageView.context)
                .load(imageUrl)
                .circleCrop()
                .into(ColorSwatchTarget(holder))
        }
        holder.binding.colorImageView.setOnClickListener(
            ColorOptionClickListener(
                holder,
                item,
                this,
                colorOptions
            )
        )
        // A swatch counts as selected when its optionValueId equals that of the value
        // findSelectedOptionValue returns for the colour option.
        val selectedOptionValueLite = colorOptions?.let { viewModel.findSelectedOptionValue(it) }
        if (item?.optionValueId == selectedOptionValueLite?.optionValueId) {
            item?.isSelected = true
            // Posted on every bind of the selected swatch, so scrolling it back into view or a
            // notify posts it again.
            viewModel.notifyMeEvent.value = ProductDetailsEvent.OnNewColorSelected(
                item, colorOptions, holder.absoluteAdapterPosition, false
            )
        }
        holder.binding.colorImageView.isSelected =
            (item?.optionValueId == selectedOptionValueLite?.optionValueId)
        holder.binding.setToggleState((item?.optionValueId == selectedOptionValueLite?.optionValueId))
        // The background follows stock only, and selection shows through isSelected and the toggle
        // state set above.
        holder.setColorBackground(holder.binding.colorImageView, item)
        setScrollPosition(colorOptions)
    }

    // Asks the screen to scroll to the index of the currently selected colour.
    private fun setScrollPosition(colorOptions: ProductOptionsLite?) {
        val colorSelectedValue = colorOptions?.let { viewModel.findSelectedOptionValue(it) }
        var scrollHorizontal = -1

        colorOptions?.optionValueList?.filter { it.enabled == true }?.let {
            // Searches only the enabled values, so the index matches the swatch's adapter
            // position. If ids repeat, the last match wins.
            for ((index, value) in it.withIndex()) {
                if (value.optionValueId == colorSelectedValue?.optionValueId) {
                    scrollHorizontal = index
                }
            }
        }
        // For example, if the selection sits at index 4 and lastScrollPosition is -1, 4 is posted
        // and stored, and a later bind that finds 4 posts nothing; a selection outside the enabled
        // values leaves -1 and posts nothing.
        if (scrollHorizontal > -1 && scrollHorizontal != lastScrollPosition) {
            lastScrollPosition = scrollHorizontal
            viewModel.notifyMeEvent.value =
                ProductDetailsEvent.OnScrollColourSelected(scrollHorizontal)
        }
    }

    inner class ColorViewHolder(itemBinding: ToggleImageBinding) :
        BaseViewHolder<ToggleImageBinding>(itemBinding) {

        /**
         * Glide target of this row's out-of-stock load, or null when the swatch came through
         * loadImageBitmap.
         */
        internal var swatchTarget: ColorSwatchTarget? = null

        fun setColorBackground(view: View, item: ProductOptionsValueLite?) {
            if (item != null && item.inStock == true) {
                view.setBackgroundResource(R.drawable.selector_pdp_color)
            } else {
                view.setBackgroundResource(R.drawable.colour_option_out_of_stock_background)
            }
        }
    }
}
