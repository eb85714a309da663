/*
 * Shows the view model's timeSlots as radio rows and reads the list on each call, so the count and
 * contents follow its latest refill.
 */
package app.cyretor.servicerequest

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import app.ui.base.adapter.BaseListAdapter

class ScheduleSessionAdapter(
    private val viewModel: ServiceRequestViewModel
) : BaseListAdapter() {

    override fun getItemCount(): Int {
        return viewModel.timeSlots.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from BaseListAdapter and must already be set; !! throws if it is
        // null.
        return ScheduleSessionViewHolder(inflater!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typedHolder = holder as ScheduleSessionViewHolder
        attachClickListener(typedHolder)
        viewModel.timeSlots[position]

        // Check, dim and enabled state are all set on every bind, so a reused row never keeps the
        // previous slot's look.
        viewModel.getTimeSlot(typedHolder.position)?.let { item ->
            when (item.selected) {
                true -> typedHolder.binding.radioButton.isChecked = true
                else -> typedHolder.binding.radioButton.isChecked = false
            }

            item.enabled.let {
                setViewEnabledDimmed(typedHolder.itemView, it)
                typedHolder.binding.radioButton.isEnabled = item.enabled
            }
        }

        typedHolder.binding.sessionTime = viewModel.getTimeSlot(typedHolder.position)
        typedHolder.binding.executePendingBindings()
    }

}
