/*
 * Shows announcements in a list by asking the presenter for the count and for each item by
 * position, so the adapter keeps no list of its own. Each holder inflates the announcement
 * binding, gives it the item and attaches a click listener to the read-more area.
 */
package app.announcements.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AnnouncementBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R

class AnnouncementsAdapter(val presenter: AnnouncementsPresenter) : BaseRecyclerAdapter<BaseViewHolder>() {
    override fun getDataCount() = presenter.getCount()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AnnouncementBinding.inflate(inflater!!, parent, false)
        return AnnouncementViewHolder(binding)
    }

    inner class AnnouncementViewHolder(val binding: AnnouncementBinding) : BaseBindingViewHolder(binding) {
        /**
         * A nullable lookup: if the layout has no read-more view, the holder still binds but gets
         * no click listener.
         */
        private val readMoreContainer: ConstraintLayout? = itemView.findViewById(R.id.clReadMore)
        override fun bind(position: Int) {
            readMoreContainer?.setOnClickListener(AdapterItemClickListener(this, this@AnnouncementsAdapter))
            binding.announcement = presenter.getAnnouncement(position)
            binding.executePendingBindings()
        }
    }
}
