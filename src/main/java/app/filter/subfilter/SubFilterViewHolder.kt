/*
 * Row holder that keeps the binding for one checkable sub-filter option.
 */
package app.filter.subfilter

import app.ui.binding.SelectableAddressBinding
import app.ui.base.adapter.BaseViewHolder

class SubFilterViewHolder(binding: SelectableAddressBinding) :
    BaseViewHolder<SelectableAddressBinding>(binding)
