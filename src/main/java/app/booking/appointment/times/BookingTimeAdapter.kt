/*
 * Shows the view model's booking time slots as radio items in a RecyclerView. The item count and
 * each bound row come from the posted slot list, read by position. Each bind sets the checked and
 * enabled state from the slot and dims disabled rows. It also attaches a click listener and pushes
 * the slot into the item binding.
 */
package app.booking.appointment.times

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.appointment.BookAppointmentViewModel
import com.dranotix.malls.shared.binding.setViewEnabledDimmed
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.BookingTimeItemBinding

class BookingTimeAdapter(
    @JvmField val viewModel: BookAppointmentViewModel
) : BaseListAdapter() {

    /**
     * A null list counts as zero items, so no row binds before slots are posted.
     */
    override fun getItemCount(): Int = viewModel.getBookingTimes().value?.size ?: 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        (holder as BookingTimeViewHolder).apply {
            val bookingTime = viewModel.getBookingTime(position)
            // When the slot is null, the checked and enabled state left from a recycled holder
            // stays as it was.
            if (bookingTime != null) {

                binding.timeRadio.isChecked = bookingTime.selected
                itemView.setViewEnabledDimmed(bookingTime.enabled)
                binding.timeRadio.isEnabled = bookingTime.enabled
            }
            // The listener is replaced on every bind and is given this holder, not a fixed
            // position.
            binding.timeRadio.setOnClickListener(TimeSlotClickListener(this@BookingTimeAdapter,this))
            binding.bookingTime =
                viewModel.getBookingTime(position)
            // Applies the binding immediately, so the row shows the new slot before it is drawn
            // rather than a frame later.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookingTimeViewHolder(
            BookingTimeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    inner class BookingTimeViewHolder(itemBinding: BookingTimeItemBinding) :
        BaseViewHolder<BookingTimeItemBinding>(itemBinding)


}
