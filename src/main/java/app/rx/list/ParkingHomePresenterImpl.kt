/*
 * Implements the parking home presenter by reading feature flags from MallConfig and parking data
 * from the loader's summarySubject. fetchParkingSummary starts a load tied to the presenter's
 * compositeDisposable and the view's error handler. observeParkingSummary pushes each emitted
 * summary, or null, to view.bindData. The link and date getters read the subject's current value
 * synchronously, so they reflect the latest emission. Both fetching and observing use view
 * directly, so they need a bound view.
 */
package app.rx.list

import android.content.Context
import app.core2.DateFormatter
import app.data.parking.consumers.ParkingSummaryLoader
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.parkinghome.ParkingHomeView
import java.util.Date

class ParkingHomePresenterImpl(
        private val parkingManager: ParkingSummaryLoader,
        private val dateHelper: DateFormatter,
        context: Context,
        private val remoteConfigManager: MallConfig
) : BasePresenter2<ParkingHomeView>(), ParkingHomePresenter {

    override fun isReserveEnabled(): Boolean {
        return remoteConfigManager.isParkingAvailabilityEnabled()
    }

    override fun fetchParkingSummary() {
        parkingManager.fetchParkingSummary(compositeDisposable, view.errorHandler)
    }

    override fun getParkingInfoLink(): String? {
        val summary = parkingManager.summarySubject.value

        return if (summary != null && summary.parkingSummary != null) {
            summary.parkingSummary!!.parkingInfoLink
        } else null
    }

    override fun isPaymentEnabled(): Boolean {
        return remoteConfigManager.isFenlaTorEnabled()
    }


    override fun getLastFetchDateText(): String {
        val summary = parkingManager.summarySubject.value

        return if (summary != null && summary.parkingSummary != null) {
            dateHelper.formatDateTime(summary.parkingSummary!!.lastFetchDate)
        } else {
            // With no cached summary, the current time is formatted instead.
            dateHelper.formatDateTime(Date())
        }
    }

    override fun observeParkingSummary() {
        // A stream error also binds null, so the view handles a failure and a missing summary
        // through the same call.
        parkingManager.summarySubject.
                subscribe(
                        { data ->
                            //map summary to view model
                            data?.parkingSummary?.let { view.bindData(it) } ?: view.bindData(null)

                        },
                        { throwable ->
                            view.bindData(null)
                        }).also { compositeDisposable.add(it) }
    }

    override fun isMapEnabled(): Boolean {
        return remoteConfigManager.isTicketlessParkingPaymentEnabled()
    }

    override fun isNotificationEnabled(): Boolean {
        return remoteConfigManager.isParkingReservationEnabled()
    }
}
