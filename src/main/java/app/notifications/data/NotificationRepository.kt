/*
 * Returns one page of notifications for the active mall, using the user endpoint when
 * userNotifications is true and the general one otherwise. No schedulers are applied, so
 * subscribers choose the threads.
 */
package app.notifications.data

import com.landerel.maf.data.network.schemas.Notification
import com.landerel.maf.data.network.schemas.base.BasePaginationWrapper
import app.data.network.api.MallUserApi
import app.injection.AppState
import io.reactivex.Single

class NotificationRepository(val mallApi: MallUserApi) {

    fun getNotifications(userNotifications: Boolean, page: Int): Single<BasePaginationWrapper<List<Notification>>> {
        return if (userNotifications)
            mallApi.getUserNotifications(AppState.activeMall.id, page)
        else
            mallApi.getNotifications(AppState.activeMall.id, page)
    }
}
