/*
 * Callbacks the notifications presenter uses to drive the screen: paged items, the empty state,
 * details, read marking, and progress and errors.
 */
package app.notification.click

import androidx.paging.PagedList
import com.landerel.maf.data.network.schemas.Notification
import app.core2.ErrorHandler
import app.holder.consumer.ProgressView

interface NotificationsView : ProgressView
{
	override val errorHandler: ErrorHandler

	fun setEmptyState(isEmpty: Boolean)

	fun submitItems(data: PagedList<Notification>)

	fun showDetails(notification: Notification)

	// position is the row's index in the adapter, which the fragment uses to find and update that
	// notification.
	fun markAsRead(position: Int)
}
