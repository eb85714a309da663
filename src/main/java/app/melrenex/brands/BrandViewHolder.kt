package app.melrenex.brands

import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CheckableItemBinding

/**
 * Holds the inflated checkable-item binding for one brand row.
 */
class BrandViewHolder(binding: CheckableItemBinding) : BaseViewHolder<CheckableItemBinding>(binding)
