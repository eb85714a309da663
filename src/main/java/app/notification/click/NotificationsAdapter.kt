/*
 * Paged RecyclerView adapter for the notification list, fed by PagedList submissions from
 * NotificationsFragment. DiffUtil matches rows by notification id and decides whether to redraw by
 * full equality. A loading row type exists, but getItemViewType returns only the notification
 * layout, so every row is bound through NotificationViewHolder.
 */
package app.notification.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.Notification
import app.databinding.NotificationItemBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseViewHolder

class NotificationsAdapter(
	val itemClick: (position: Int, notification: Notification) -> Unit
):
	PagedListAdapter<Notification, RecyclerView.ViewHolder>(DIFF_CALLBACK)
{
	companion object
	{
		// When the id matches but equality fails, the row is rebound; when the id differs, the row
		// is treated as a different item altogether.
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Notification>()
		{

			override fun areItemsTheSame(
				oldItem: Notification,
				newItem: Notification
			): Boolean {
				return oldItem.id == newItem.id
			}

			/**
			 * Note that in kotlin, == checking on data classes compares all contents, but in Java,
			 * typically you'll implement Object#equals, and use it to compare object contents.
			 */
			override fun areContentsTheSame(
				oldItem: Notification,
				newItem: Notification
			): Boolean {
				return oldItem == newItem
			}
		}
	}

	override fun getItemCount() = super.getItemCount()

	/**
	 * This is made public so the fragment can reach a row's notification by position when it marks
	 * that row as read.
	 */
	public override fun getItem(position: Int): Notification? = super.getItem(position)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
								  position: Int)
	{
		(holder as BaseViewHolder).bind(position)
	}

	override fun onCreateViewHolder(parent: ViewGroup,
									viewType: Int): RecyclerView.ViewHolder
	{
		// The layout resource id also serves as the view type, so each branch inflates exactly the
		// layout its id names.
		var baseViewHolder: BaseViewHolder
		when (viewType)
		{
			R.layout.item_notification  ->
			{
				val binding: NotificationItemBinding = NotificationItemBinding.inflate(
					LayoutInflater.from(parent.context), parent, false)

				baseViewHolder = NotificationViewHolder(binding)
			}
			R.layout.item_loading       ->
			{
				baseViewHolder = LoadingViewHolder(
					LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
			}

			else                      -> throw IllegalArgumentException("unknown view type $viewType")
		}
		return baseViewHolder
	}


	override fun getItemViewType(position: Int): Int
	{
		return R.layout.item_notification
	}

	inner class NotificationViewHolder(private val binding: NotificationItemBinding)
		: BaseBindingViewHolder(binding)
	{
		override fun bind(position: Int)
		{
			// A new click listener is attached on every bind, so a recycled view always refers to
			// its current holder.
			itemView.setOnClickListener(NotificationClickListener(this, this@NotificationsAdapter))
			// With PagedList placeholders, getItem can return null for a row that has not loaded
			// yet, so the binding may receive null.
			binding.notification = this@NotificationsAdapter.getItem(position)
			binding.executePendingBindings()
		}
	}

	class LoadingViewHolder(view: View) : BaseViewHolder(view)
	{
		override fun bind(position: Int) { }
	}
}
