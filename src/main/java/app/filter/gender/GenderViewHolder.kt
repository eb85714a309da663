/*
 * Holds a CheckableOptionBinding for one gender option row.
 */
package app.filter.gender

import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CheckableOptionBinding

class GenderViewHolder(binding: CheckableOptionBinding) : BaseViewHolder<CheckableOptionBinding>(binding)
