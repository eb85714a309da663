/*
 * Presents notifications: it builds a paged list of notifications and pushes each new list to the
 * view. When one is opened, it marks it read on the server and in the view before showing details.
 * Both the paging stream and each mark-read call are added to compositeDisposable.
 */
package com.landerel.maf.screens.notifications

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import app.injection.AppState
import app.paging.NotificationDataSourceFactory
import app.notifications.data.NotificationRepository
import app.notification.click.NotificationsPresenter
import app.notification.click.NotificationsView
import app.notification.click.SuccessLogger
import com.dranotix.authentication.AuthenticationManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.requests.NotificationAttributes
import com.landerel.maf.data.network.requests.NotificationData
import com.landerel.maf.data.network.requests.NotificationRequest
import com.landerel.maf.data.network.schemas.Notification
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class NotificationsPresenterImpl @AssistedInject constructor(
    @Assisted private val notificationsView: NotificationsView,
    private val notificationsUseCase: NotificationRepository,
    private val authenticationManager: AuthenticationManager
) : BasePresenter<NotificationsView>(notificationsView), NotificationsPresenter {

    /**
     * Only a logged-in user's unread notification triggers the server update and the local read
     * mark; details are shown in every case.
     */
    override fun updateUserAction(position: Int, notification: Notification) {
        if (authenticationManager.isLoggedIn() && !notification.isRead()) {
            val id = notification.id.toInt()
            // Sends a notifications-update request with attribute value 1 for the active mall,
            // running it on the io scheduler and observing the result on the main thread.
            val updateSingle = notificationsUseCase.mallApi.markNotificationRead(
                AppState.activeMall.id,
                id,
                NotificationRequest(
                    NotificationData(
                        "notifications-update", NotificationAttributes(1)
                    )
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // Success goes to SuccessLogger.INSTANCE; a failure only prints "Failed", so the read
            // mark already applied in the view stays as it is.
            updateSingle.subscribe(SuccessLogger.INSTANCE, { print("Failed") })
                .addTo(compositeDisposable)

            // The view is marked read right after subscribing, without waiting for the server's
            // reply.
            notificationsView.markAsRead(position)
        }
        notificationsView.showDetails(notification)
    }


    override fun loadNotifications() {

        // The login state is read once here, so a later login or logout shows in paging only after
        // loadNotifications runs again.
        val dataSourceFactory =
            NotificationDataSourceFactory(
                notificationsUseCase,
                notificationsView,
                authenticationManager.isLoggedIn()
            )

        // Pages hold 25 items and have no placeholders, so the list holds only loaded items and
        // grows as pages arrive.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(25)
            .build()
        // Every new PagedList from the observable replaces the view's list. Disposing
        // compositeDisposable stops further updates.
        // Pages load on the main thread: the data source shows and hides the view's progress.
        RxPagedListBuilder(dataSourceFactory, config)
            .setFetchScheduler(AndroidSchedulers.mainThread())
            .buildObservable()
            .subscribe { notifications ->
                notificationsView.submitItems(notifications)
            }
            .addTo(compositeDisposable)
    }
}
