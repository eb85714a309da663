/*
 * Holds a RadioItemBinding, inflated without a parent, for one time slot row.
 */
package app.cyretor.servicerequest

import android.view.LayoutInflater
import app.cyretor.binding.RadioItemBinding
import app.ui.base.adapter.BaseViewHolder

class ScheduleSessionViewHolder(
    inflater: LayoutInflater
) : BaseViewHolder<RadioItemBinding>(RadioItemBinding.inflate(inflater, null, false))
