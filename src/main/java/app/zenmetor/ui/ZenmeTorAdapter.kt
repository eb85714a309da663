/*
 * Shows the presenter's reserved parking list in a RecyclerView, with a call-us row at the end.
 * Both the row count and each row's data come from the presenter, so the adapter keeps no list of
 * its own. Taps on a row's options icon go to the base adapter's item click listener, and taps on
 * the call-us text go straight to the presenter.
 */
package app.zenmetor.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.CallUsBinding
import app.databinding.ZenmeTorRowBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class ZenmeTorAdapter(private val presenter: ZenmeTorPresenter) : BaseRecyclerAdapter<BaseViewHolder>() {

    companion object {
        const val VIEW_TYPE_CALL_US: Int = 10
    }

    // The last row, once there is at least one other row, is the "call us" row
    override fun getItemViewType(position: Int): Int {
        // With a count of 3, position 2 becomes the call-us row. With a count of 1, position 0
        // stays a normal row, so a lone item is never turned into the call-us row.
        if (position > 0 && getDataCount() == position + 1) {
            return VIEW_TYPE_CALL_US
        }
        return super.getItemViewType(position)
    }

    /**
     * This count includes the call-us row, because the last position is drawn as that row rather
     * than as a reservation.
     */
    override fun getDataCount(): Int {
        return presenter.getItemCount()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // inflater is force-unwrapped in both branches, so the base adapter must have set it
        // before any holder is created.
        val holder: BaseViewHolder

        if (viewType == VIEW_TYPE_CALL_US) {
            val binding = DataBindingUtil.inflate<CallUsBinding>(inflater!!, R.layout.item_reservation_callus, parent, false)
            holder = CallUsViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ZenmeTorRowBinding>(inflater!!, R.layout.row_reserved_parking, parent, false)
            holder = ParkingViewHolder(binding)
        }

        return holder
    }

    inner class ParkingViewHolder(binding: ZenmeTorRowBinding) : BaseBindingViewHolder(binding) {
        var optionsIcon: ImageView? = itemView.findViewById(R.id.row_reserved_parking_options_icon)

        override fun bind(position: Int) {
            // The listener is set again on every bind. The adapterPosition check drops taps on a
            // holder that has been removed or not yet laid out, which can happen right after
            // notifyItemRemoved.
            optionsIcon?.setOnSafeClickListener { view ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    this@ZenmeTorAdapter.onItemClick(view, this)
                }
            }
            (mBinding as ZenmeTorRowBinding).setZenmeTor(presenter.getZenmeTor(position))
            // Applies the new reservation now instead of on the next frame, so a recycled row does
            // not briefly show its previous item.
            mBinding.executePendingBindings()
        }
    }

    inner class CallUsViewHolder(var callUsBinding: CallUsBinding) : BaseBindingViewHolder(callUsBinding) {

        override fun bind(position: Int) {
            // Unlike parking rows, this tap skips the item click listener and calls the presenter
            // directly.
            callUsBinding.textView.setOnSafeClickListener { _ -> presenter.onCallUs() }
        }
    }

}
