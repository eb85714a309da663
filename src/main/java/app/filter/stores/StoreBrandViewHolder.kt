/*
 * Wraps the store and brand row binding for StoreBrandAdapter and adds nothing to BaseViewHolder.
 */
package app.filter.stores

import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.FilterRowBinding2

class StoreBrandViewHolder(binding: FilterRowBinding2) :
    BaseViewHolder<FilterRowBinding2>(binding) {
}
