/*
 * Binds each entry of the view model's timeSlots list to a radio row, reading the list live so
 * that item count and content follow whatever the actions last wrote.
 */
package app.stylist.sessionrequest

import androidx.recyclerview.widget.RecyclerView
import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import app.ui.base.adapter.BaseListAdapter
import android.view.ViewGroup

class TimeSlotAdapter(val viewModel: StylistSessionRequestViewModel) : BaseListAdapter() {
    override fun getItemCount(): Int = viewModel.timeSlots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeSlotViewHolder(
            inflater!!
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TimeSlotViewHolder).also {
            attachClickListener(it)
            val item = viewModel.timeSlots[position]
            val slot = viewModel.getSlot(it.getPosition())
            if (null != slot) {
                // The checked state mirrors selected, and a disabled slot is both dimmed and made
                // unclickable through its radio button.
                it.binding.radioButton.isChecked = slot.selected
setViewEnabledDimmed(it.itemView,slot.enabled)
                it.binding.radioButton.isEnabled = slot.enabled

            }
            it.binding.setItem(viewModel.getSlot(it.getPosition()))
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show its previous slot.
            it.binding.executePendingBindings()
        }
    }
}
