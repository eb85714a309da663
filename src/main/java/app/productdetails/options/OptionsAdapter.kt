/*
 * Binds one text-input row per Option, labelled with the option's name, and shows the value
 * currently chosen for that option in the view model's selectedOptions map. Each bind first resets
 * the row. It then scans the map for entries whose key's key equals the option's key, fills in the
 * matching value's name and, for the color option, loads that value's image through
 * OptionColorImageTarget. The field is made non-editable, and a click passes this adapter, the
 * position and the holder to OptionClickListener.
 */
package app.productdetails.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common3.capitalizeFirst
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.TextInputBinding
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.dranotix.calnedex.sdk.data.model.common.Option

class OptionsAdapter(
    val viewModel: ProductViewModel,
    val arrayOfOptions: List<Option>
) : BaseListAdapter() {
    override fun getItemCount(): Int {
        return arrayOfOptions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holders = holder as OptionViewHolder

        holders.binding.also {
            it.text = arrayOfOptions[holders.adapterPosition].name?.capitalizeFirst()
            it.errorText.visibility = View.VISIBLE
            // Clears text and image left over from a recycled row before any selection is applied.
            it.etType.setText("")
            it.etType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            viewModel.selectedOptions.entries.forEach { stringOptionsSelectedModelEntry ->
                if (stringOptionsSelectedModelEntry.key.key == arrayOfOptions[holders.adapterPosition].key) {
                    val matchingValue =
                        viewModel.findMatchingValue(stringOptionsSelectedModelEntry)
                    // errorText is hidden only when a matching value with a non-empty name is
                    // found; otherwise it stays visible.
                    it.errorText.visibility = if (matchingValue?.name.isNullOrEmpty())
                        View.INVISIBLE else View.VISIBLE
                    it.etType.setText(matchingValue?.name?.capitalizeFirst())
                    if (stringOptionsSelectedModelEntry.key.key == "color")
                        Glide.with(it.etType.context)
                            .asBitmap().centerCrop().load(matchingValue?.optionValue?.image)
                            .into(OptionColorImageTarget(holders))
                }
            }
            it.executePendingBindings()
            // Blocks keyboard focus, long-press and the cursor so the field only reacts to taps.
            it.etType.isFocusable = false
            it.etType.isLongClickable = false
            it.etType.isFocusableInTouchMode = false
            it.etType.isClickable = true
            it.etType.isCursorVisible = false
            it.etType.setOnClickListener(OptionClickListener(this, position, holders))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OptionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_product_options, parent, false
            )
        )
    }

    inner class OptionViewHolder(itemBinding: TextInputBinding) : BaseViewHolder<TextInputBinding>(
        itemBinding
    )
}
