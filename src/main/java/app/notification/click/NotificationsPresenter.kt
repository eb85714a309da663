/*
 * Actions the notifications screen sends to its presenter: start loading, and respond to a tapped
 * row.
 */
package app.notification.click

import com.landerel.maf.data.network.schemas.Notification
import app.holder.consumer.PresenterContract

interface NotificationsPresenter : PresenterContract
{
	fun loadNotifications()
	fun updateUserAction(position: Int, notification: Notification)
}
