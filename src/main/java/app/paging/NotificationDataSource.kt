/*
 * Loads notifications page by page for the paging library, fetching from the repository on an I/O
 * thread and delivering results on the main thread. loadInitial always requests page 1 and hands
 * the list 2 as the next key; loadAfter then requests each following page until the response shows
 * the last page has been reached. The view gets progress and empty-state calls only during the
 * initial load, while later pages report through the loading LiveData.
 */
package app.paging

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.notification.click.NotificationsView
import app.notifications.data.NotificationRepository
import app.ui.util.handleSingleErrors
import com.landerel.maf.data.network.schemas.Notification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationDataSource(
    var useCase: NotificationRepository,
    var view: NotificationsView,
    private val flag: Boolean
) : PageKeyedDataSource<Int,Notification>() {

    val loading = MutableLiveData<Boolean>()

    /**
     * Empty because the initial load passes a null previous key, so paging only moves forward.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Notification>
    ) {
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Notification>
    ) {
        loading.postValue(true)
        useCase.getNotifications(flag,params.key)
            .subscribeOn(Schedulers.io())
            .handleSingleErrors(view.errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.postValue(false)

                // Example: currentPage 2 of totalPages 3 gives key 3; page 3 of 3, or missing
                // counts read as 0, gives null and ends paging.
                val key = (if ((it.currentPage ?: 0) < (it.totalPages ?: 0)) params.key + 1 else null)

                callback.onResult(it.rows ?: emptyList(), key)
            }, {
                loading.postValue(false)
            })
    }

    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Notification>
    ) {
        view.showProgress()
        useCase.getNotifications(flag,1)
            .subscribeOn(Schedulers.io())
            .handleSingleErrors(view.errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                loading.postValue(it.rows?.size != 0)

                callback.onResult(it.rows ?: emptyList(), null, 2)
                view.hideProgress()

                view.setEmptyState((it.rows?.size ?: 0) <= 0)
            }, {
                view.hideProgress()
                view.setEmptyState(true)
            })
    }
}
