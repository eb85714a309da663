/*
 * Presents parking summary data for the plan-my-visit screen. loadSummary shows progress and asks
 * ParkingSummaryLoader to fetch into compositeDisposable, and refresh subscribes to summarySubject
 * to render each result and hide progress. The getters read the subject's latest value
 * synchronously. The flag methods only read MallConfig.
 */
package com.landerel.maf.screens.smartparking.planmyvisit

import app.core2.DateFormatter
import app.common2.SchedulersProvider
import app.data.parking.consumers.ParkingSummaryLoader
import app.parking.planvisit.PlanMyVisitPresenter
import app.parking.planvisit.PlanMyVisitView
import app.mall.config.MallConfig
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.rxkotlin.addTo
import java.util.Date

class PlanMyVisitPresenterImpl @AssistedInject constructor(
    @Assisted view: PlanMyVisitView,
    private val parkingManager: ParkingSummaryLoader,
    private val remoteConfigManager: MallConfig,
    private val dateHelper: DateFormatter,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<PlanMyVisitView>(view), PlanMyVisitPresenter {
    
    
    override fun hasAvailability(): Boolean = remoteConfigManager.isParkingAvailabilityEnabled()
    /**
     * Read by its key, unlike the dedicated flag methods.
     */
    override fun isValetAvailable(): Boolean = remoteConfigManager.isFlagEnabled("valet_parking_enabled")

    override fun loadSummary() {
        view?.showProgress()
        // When view or errorHandler is null, the progress indicator may be shown but no fetch
        // starts.
        view?.errorHandler?.let { parkingManager.fetchParkingSummary(compositeDisposable, it) }
    }

    override fun getLastUpdated(): String {
        // Formats the cached summary's last fetch time, or the current time when no summary exists
        // yet.
        return parkingManager.summarySubject.value?.parkingSummary?.let { dateHelper.formatDateTime(it.lastFetchDate) }
            ?: dateHelper.formatDateTime(Date())
    }

    override fun getDeepLink(): String? {
        // Null until a summary with valetParkingInfoLink arrives.
        return parkingManager.summarySubject.value?.parkingSummary?.valetParkingInfoLink
    }

    override fun refresh() {
        // Every call adds another subscription. A null summary and a stream error both render null
        // and hide progress, so the spinner is cleared on every path.
        parkingManager.summarySubject
            .subscribe({
                it?.parkingSummary?.let { summary ->
                    view?.showSummary(summary)
                    view?.hideProgress()
                } ?: run { 
                    view?.showSummary(null)
                    view?.hideProgress()
                }
            }, {
                view?.showSummary(null)
                view?.hideProgress()
            })
            .addTo(compositeDisposable)
    }

    override fun hasReservation(): Boolean = remoteConfigManager.isParkingReservationEnabled()
}
