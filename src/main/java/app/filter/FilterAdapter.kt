/*
 * Shows filter rows in a RecyclerView from a list of FilterModel and reads the current choices
 * from FilterViewModel.filterResult. getItemViewType returns 2 for the onSale and inStock keys and
 * 1 otherwise. onCreateViewHolder builds a title/subtitle row for 1 and a toggle row for any other
 * value, so the two methods must agree on these numbers. Plain rows show the chosen values or the
 * price range and pass clicks, with their item, to FilterItemClickListener. Toggle rows get the
 * view model and item bound and have their switch set from filterResult's flags.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common3.formatPriceWithCurrency
import app.common3.joinWithComma
import app.core.binding.ViewBindingAdaptersKt.trimTrailingZeros
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.FilterItemBinding2
import app.ui.binding.TitleSubtitleBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel

class FilterAdapter(
    val items: ArrayList<FilterModel>,
    private val viewModel: FilterViewModel,
    val onFilterClick: (FilterModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // "on sale" and "in stock" are shown as toggle rows
        val isToggle =
            items[position].key == "onSale" || items[position].key == "inStock"
        return if (isToggle) 2 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterItemHolder) {
            holder.binding.apply {
                val item = items[position]
                val subtitle = item.title ?: holder.itemView.context.getString(item.titleRes ?: 0)
                setSubtitle(subtitle)
                val filterResult = viewModel.filterResult
                // The price row joins both bounds as "from - to", each formatted with the currency
                // code. If only one bound is set, it shows that bound alone, and with neither the
                // title is null. The code comes from the product list's meta, or from the string
                // resource when that is missing.
                val title: String? = if (item.key == "priceRange") {
                    val code = viewModel.productList?.meta?.currency?.code
                        ?: holder.itemView.context.getString(R.string.calnedex_price_range_currency)
                    val priceFrom = filterResult.priceFrom?.let { trimTrailingZeros(it) }
                    val priceTo = filterResult.priceTo?.let { trimTrailingZeros(it) }
                    if (priceFrom != null && priceTo != null)
                        formatPriceWithCurrency(priceFrom, code) + " - " + formatPriceWithCurrency(priceTo, code)
                    else
                        priceFrom?.let { formatPriceWithCurrency(it, code) }
                            ?: priceTo?.let { formatPriceWithCurrency(it, code) }
                } else {
                    // Other rows take the selected values of the first filterResult entry that
                    // matches this row's key and join them with commas. The title is null when no
                    // entry matches.
                    viewModel.filterResult.selectedItems.firstOrNull { key -> key.key == item.key ?: "" }?.selectedValues?.toList()?.joinWithComma()
                }
                setTitle(title)
                // The subtitle view is hidden when the bound subtitle is null or empty, so a row
                // can show only its title.
                subtitleText.isVisible = !this.subtitle.isNullOrEmpty()
                holder.itemView.setOnClickListener(FilterItemClickListener(this@FilterAdapter, item))
                // Applies the binding changes now instead of on the next frame, so the recycled
                // row does not briefly show the old values.
                executePendingBindings()
            }
        } else if (holder is ToggleHolder) {
            val item = items[position]
            holder.binding.apply {
                filterState = viewModel
                filterModel = item
                title = holder.itemView.context.getString(item.titleRes ?: 0)
                // Holders are recycled, so rows that are not onSale get back the colour saved when
                // the holder was created. Without this, a row could keep the discount colour from
                // an earlier onSale item.
                if (item.key == "onSale") {
                    titleText.setTextColor(ContextCompat.getColor(root.context, R.color.discountTextColor))
                    toggle.isChecked = (viewModel.filterResult.hasDiscountedPrice)
                } else {
                    titleText.setTextColor(holder.defaultTitleColors)
                }
                if (item.key == "onSale") {
                    toggle.isChecked = (viewModel.filterResult.hasDiscountedPrice)
                } else {
                    toggle.isChecked = (viewModel.filterResult.excludeOutOfStock)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding: TitleSubtitleBinding = TitleSubtitleBinding.inflate(inflater, parent, false)
            FilterItemHolder(binding)
        } else {
            val binding: FilterItemBinding2 = FilterItemBinding2.inflate(inflater, parent, false)
            ToggleHolder(binding)
        }
    }

    inner class FilterItemHolder(binding: TitleSubtitleBinding) :
        BaseViewHolder<TitleSubtitleBinding>(binding)

    inner class ToggleHolder(binding: FilterItemBinding2) :
        BaseViewHolder<FilterItemBinding2>(binding) {
        /**
         * Saved from the inflated layout before any bind changes the text colour, so it holds the
         * layout's default colours.
         */
        val defaultTitleColors = binding.titleText.textColors
    }


    /**
     * Matches rows by key, so a filter whose values change is treated as the same row with new
     * contents.
     */
    inner class FilterDiffCallback(
        private val oldList: List<FilterModel>,
        private val newList: List<FilterModel>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].key == newList[newItemPosition].key
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses FilterModel's equals, so contents count as the same only when that equality
            // holds.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
