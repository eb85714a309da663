/*
 * Drives the smart parking screen from the login state, remote mall flags and parking data,
 * calling SmartParkingView directly. onStart and onStop both run showLoading and then showError,
 * which choose between reservation, limit and plan-visit content and start async loads.
 * setRefreshing stores a flag and asks for a summary fetch, and showNoVehicles relays every
 * summary emission together with that flag. Each subscribe call here is tied to
 * compositeDisposable from BasePresenter.
 */
package com.landerel.maf.screens.smartparking

import app.injection.AppState
import app.core2.DateFormatter
import app.common2.SchedulersProvider
import app.data.repository.ApiHolder
import app.data.parking.consumers.ParkingSummaryLoader
import app.data.vms.mapping.TpsVmsRepository
import app.home.listeners.VehicleLoadErrorHandler
import app.home.listeners.LimitsLoadedHandler
import app.home.listeners.ParkingVehiclesView
import app.home.listeners.SmartParkingView
import app.mall.config.MallConfig
import app.ui.util.addDisposable
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.Date

class SmartParkingPresenterImpl @AssistedInject constructor(
    @Assisted view: SmartParkingView,
    private val authenticationManager: AuthenticationManager,
    private val parkingManager: ParkingSummaryLoader,
    private val remoteConfigManager: MallConfig,
    private val schedulersProvider: SchedulersProvider,
    val vmsUseCase: TpsVmsRepository,
    private val parkingReservationUseCase: ApiHolder,
    private val dateHelper: DateFormatter

) : BasePresenter<SmartParkingView>(view), ParkingVehiclesView {

    /**
     * Written by setRefreshing and read by showNoVehicles each time a summary arrives, so the
     * latest value goes to setBlocked.
     */
    var showAllVehicles = false
    /**
     * Both counts start at 0, and showVehicles compares freshly counted vehicles against them.
     */
    var nonRentalCount = 0
    var rentalCount = 0

    /**
     * Both lifecycle hooks do the same work, so content is rebuilt whenever the screen starts or
     * stops.
     */
    override fun onStart() {
        showLoading()
        showError()
    }

    override fun onStop() {
        showLoading()
        showError()
    }

    override fun showLoading() {
        // The branches are exclusive. With ticketless parking off, reservations are shown. With it
        // on, a logged-in user gets reservations hidden and limits loaded, and a guest gets the
        // summary loading state.
        if (!remoteConfigManager.isTicketlessParkingEnabled()) {
            view?.showReservations()
        } else if (isLoggedIn()) {
            view?.hideReservations()

            // Success and failure go to handlers built around this presenter. Unlike showError, no
            // schedulers are set here.
            vmsUseCase.getLimits()
                .subscribe(LimitsLoadedHandler(this), VehicleLoadErrorHandler(this))
                .addTo(compositeDisposable)

        } else {

            view?.showSummaryLoading()
        }
    }

    override fun hideLoading() {
        // Each user info emission opens a dialog on the main thread. The subscription stays active
        // until compositeDisposable is cleared.
        authenticationManager.userInfoStream
            .observeOn(schedulersProvider.mainThread())
            .subscribe { view?.showDialog(it) }
            .addTo(compositeDisposable)
    }

    override fun isLoggedIn(): Boolean = authenticationManager.isLoggedIn()


    override fun showError() {

        // Guests only get the plan-visit content, and nothing is loaded for them.
        if (!isLoggedIn()) {
            view?.showPlanVisit()
            return
        }

        // For a logged-in user with reservations disabled, this method makes no view call.
        if (remoteConfigManager.isParkingReservationEnabled()) {

            view?.refreshContent()

            // The query runs on io and is delivered on the main thread. The failure path shows
            // plan-visit content in doOnError.
            compositeDisposable.addDisposable(
                parkingReservationUseCase.reservationApi
                    .getReservations(AppState.activeMall.id, true, "started_at", "asc")
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.mainThread())
                    .doOnError {
                        // Handled here; the empty onError below only keeps the failure from
                        // crashing the app.
                        view?.showPlanVisit()
                    }
                    .subscribe({ wrapper ->
                        val data = ArrayList<ZenmeTor>()
                        // A null data list counts as empty, so the user sees plan-visit content
                        // instead of an empty reservation list.
                        data.addAll(wrapper.data ?: emptyList())
                        if (data.isEmpty()) {
                            view?.showPlanVisit()
                        } else {
                            view?.showReservedParkings(data)
                        }

                    }, {}))
        }
    }

    override fun isEmpty(): Boolean {

        return remoteConfigManager.isParkingAvailabilityEnabled()
    }

    override fun showVehicles(vehicles: ArrayList<Vehicle>) {

        // For example, [rental, non-rental, non-rental] gives rental 1 and nonRental 2. With both
        // stored counts at 0, that passes false to setLoadingVisible.
        var rental = 0;
        var nonRental = 0;

        vehicles.forEach { vehicle ->
            if(vehicle.isRental) rental++ else nonRental++
        }

        view?.setLoadingVisible(nonRental == nonRentalCount && rental == rentalCount)

    }

    override fun showNoVehicles() {
        // Each call adds a new subscription. A missing summary and an error both show a null
        // summary, and every path applies showAllVehicles to setBlocked.
        parkingManager.summarySubject
            .subscribe({
                it?.parkingSummary?.let { summary ->
                    view?.showSummary(summary)
                    view?.setBlocked(showAllVehicles)

                } ?: run {
                    view?.showSummary(null)
                    view?.setBlocked(showAllVehicles)
                }
            }, {
                view?.showSummary(null)
                view?.setBlocked(showAllVehicles)

            })
            .addTo(compositeDisposable)
    }

    override fun hasLimits(): Boolean = remoteConfigManager.isParkingReservationEnabled()


    override fun getTitle(): String {
        // The last fetch time is formatted if a summary is cached. Otherwise the current time is
        // formatted.
        return parkingManager.summarySubject.value?.parkingSummary?.let { dateHelper.formatDateTime(it.lastFetchDate) }
            ?: dateHelper.formatDateTime(Date())
    }

    override fun getPlateNumber(): String? {
        // Returns null until a summary with parkingInfoLink has been received.
        return parkingManager.summarySubject.value?.parkingSummary?.parkingInfoLink
    }

    override fun getMessage(): Int {
        val c = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23. For example, 11 gives morning, 12 to 17 give afternoon,
        // and 18 gives evening.
        val timeOfDay = c.get(Calendar.HOUR_OF_DAY)

        return when (timeOfDay) {
            in 0..11 -> {
                R.string.smart_parking_greeting_message_morning
            }
            in 12..17 -> {
                R.string.smart_parking_greeting_message_afternoon
            }
            else -> {
                R.string.smart_parking_greeting_message_evening
            }
        }
    }


    override fun setRefreshing(refreshing: Boolean) {
        showAllVehicles = refreshing
        view?.setNoVehiclesVisible(refreshing)
        // The fetch runs only when both view and errorHandler are non-null. The flag and
        // visibility are updated either way.
        view?.errorHandler?.let { parkingManager.fetchParkingSummary(compositeDisposable, it) }
    }



}
