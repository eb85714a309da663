package app.melrenex.brands

import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ItemCheckableBrandBinding

/**
 * Holds the inflated brand row binding and adds no behaviour beyond BaseViewHolder.
 */
class BrandViewHolder(binding: ItemCheckableBrandBinding) : BaseViewHolder<ItemCheckableBrandBinding>(binding)
