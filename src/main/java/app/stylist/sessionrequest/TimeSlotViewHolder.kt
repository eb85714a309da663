/*
 * Holds one time slot row, inflating its PackageRadioBinding without a parent view group.
 */
package app.stylist.sessionrequest

import android.view.LayoutInflater
import app.stylist.databinding.PackageRadioBinding
import app.ui.base.adapter.BaseViewHolder

class TimeSlotViewHolder(inflater: LayoutInflater) : BaseViewHolder<PackageRadioBinding>(
    PackageRadioBinding.inflate(inflater)
)
