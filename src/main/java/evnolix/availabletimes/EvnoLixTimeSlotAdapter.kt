/*
 * Turns the presenter's slots into recycler rows through data binding, and keeps no copy of the
 * list.
 */
package evnolix.availabletimes

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TimeSlotBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R

class EvnoLixTimeSlotAdapter(private val presenter: AvailableTimeSlotsPresenter) :
    BaseRecyclerAdapter<BaseViewHolder>() {
  /**
   * Each row asks the presenter again, so the adapter must be notified after the presenter's list
   * changes.
   */
  override fun getDataCount(): Int = presenter.getTimeSlotCount()

  override fun createItemViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder {
    // The inflater is supplied by the base adapter and must be set before any row is created.
    val binding = DataBindingUtil.inflate<TimeSlotBinding>(
        inflater!!,
        R.layout.row_reserve_parking_available_time,
        parent,
        false
    )
    return TimeSlotViewHolder(binding)
  }

  /**
   * Inner, so each holder reads the adapter's presenter directly.
   */
  inner class TimeSlotViewHolder(binding: TimeSlotBinding) : BaseBindingViewHolder(binding) {
    override fun bind(position: Int) {
      (mBinding as TimeSlotBinding).setTimeSlot(presenter.getTimeSlot(position))
      // Applies the binding now, so a recycled row never shows its previous slot for a frame.
      mBinding.executePendingBindings()
    }
  }
}
