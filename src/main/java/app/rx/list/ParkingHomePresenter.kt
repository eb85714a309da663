/*
 * Contract for the parking home presenter: configuration flags that decide which features appear,
 * plus fetching, observing and reading the cached parking summary for a ParkingHomeView.
 */
package app.rx.list

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.parkinghome.ParkingHomeView

/**
 * Handles parking summary calls.
 */
interface ParkingHomePresenter : BackStackAware<ParkingHomeView> {
    fun isReserveEnabled(): Boolean

    fun observeParkingSummary()

    fun fetchParkingSummary()

    fun getParkingInfoLink(): String?

    fun isPaymentEnabled(): Boolean

    fun isMapEnabled(): Boolean

    fun isNotificationEnabled(): Boolean

    fun getLastFetchDateText(): String

}
