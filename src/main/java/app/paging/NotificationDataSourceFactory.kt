/*
 * Builds a fresh notification data source each time the paging library asks for one, such as after
 * invalidation, and posts it to dataSource so observers can reach the current source and its
 * loading flag.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.notification.click.NotificationsView
import app.notifications.data.NotificationRepository
import com.landerel.maf.data.network.schemas.Notification

class NotificationDataSourceFactory(
    var useCase: NotificationRepository,
    var view: NotificationsView,
    private val flag: Boolean
) : DataSource.Factory<Int, Notification>() {

    val dataSource = MutableLiveData<NotificationDataSource>()

    override fun create(): DataSource<Int, Notification> {
        val newDataSource = NotificationDataSource(useCase, view, flag)
        dataSource.postValue(newDataSource)
        return newDataSource
    }
}
