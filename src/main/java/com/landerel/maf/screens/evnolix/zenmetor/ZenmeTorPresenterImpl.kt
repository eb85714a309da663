/*
 * Presenter for the reservation list. It loads the active mall's reservations sorted by started_at
 * ascending, appends an empty trailing item and lets the adapter read items by position.
 * cancelReservation and deleteReservation look up the reservation id at a position and call
 * different reservation endpoints. On success they hand the presenter and the position to
 * RemoveParkingAction or DeleteParkingAction; on failure they only hide progress.
 */
package com.landerel.maf.screens.evnolix.zenmetor

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor
import com.landerel.maf.ui.base.mvp.BasePresenter
import app.common2.SchedulersProvider
import app.data.repository.ApiHolder
import app.data.parking.consumers.ParkingSummaryLoader
import app.injection.AppState
import app.zenmetor.ui.DeleteParkingAction
import app.zenmetor.ui.ZenmeTorPresenter
import app.zenmetor.ui.ZenmeTorView
import app.zenmetor.ui.RemoveParkingAction
import app.ui.util.addDisposable
import app.ui.util.handleCompletableErrors
import app.ui.util.handleSingleErrors

class ZenmeTorPresenterImpl @AssistedInject
constructor(
        @Assisted view: ZenmeTorView,
        private val parkingReservationUseCase: ApiHolder,
        parkingManager: ParkingSummaryLoader,
        private val schedulersProvider: SchedulersProvider
) : BasePresenter<ZenmeTorView>(view), ZenmeTorPresenter {
    // Public field whose positions are the ones used by getZenmeTor, cancelReservation and
    // deleteReservation, including the trailing empty item.
    @JvmField var reservations = mutableListOf<ZenmeTor>()

    override fun onCallUs() {
        view?.onCallUsClicked()
    }

    override fun getItemCount(): Int {
        return reservations.size
    }

    override fun getZenmeTor(position: Int): ZenmeTor {
        return reservations[position]
    }

    override fun loadZenmeTor() {
        view?.showProgress()
        compositeDisposable.addDisposable(parkingReservationUseCase.reservationApi
                .getReservations(AppState.activeMall.id, null, "started_at", "asc")
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .handleSingleErrors(view!!.errorHandler!!)
                .subscribe {
                    // Appends to whatever the list already holds. For example, a response with 3
                    // reservations adds 4 entries, counting the trailing item.
                    reservations.addAll(it.data?: emptyList())
                    // Empty trailing item, added only when data is present
                    if (it.data?.size ?: 0 > 0) reservations.add(ZenmeTor())
                    // The adapter is set up only after the list is filled, so getItemCount already
                    // includes the new entries.
                    view?.initAdapter()
                    view?.hideProgress()
                })
        }


    override fun cancelReservation(position: Int) {
        // If the reservation id is missing at any level, nothing is cancelled.
        val id: Int = reservations[position].attributes
            ?.reservation?.reservationId?.toInt() ?: return
        view?.showProgress()
        compositeDisposable.addDisposable(parkingReservationUseCase.reservationApi
            .cancelReservationLegacy(AppState.activeMall.id, id)
            .subscribeOn(schedulersProvider.io())
            .handleCompletableErrors(view!!.errorHandler!!)
            .observeOn(schedulersProvider.mainThread())
            .subscribe(RemoveParkingAction(this, position)) {
                    // The success path belongs to RemoveParkingAction; this failure branch only
                    // clears the progress indicator.
                    throwable ->
                view?.hideProgress()
            })
    }

    override fun deleteReservation(position: Int) {
        // Uses the same id lookup as cancelReservation but calls cancelReservation instead of
        // cancelReservationLegacy, and reports success through DeleteParkingAction.
        val id: Int = reservations[position].attributes?.reservation?.reservationId?.toInt() ?: return
        view?.showProgress()
        compositeDisposable.addDisposable(parkingReservationUseCase.reservationApi
            .cancelReservation(AppState.activeMall.id, id)
            .subscribeOn(schedulersProvider.io())
            .handleCompletableErrors(view!!.errorHandler!!)
            .observeOn(schedulersProvider.mainThread())
            .subscribe(DeleteParkingAction(this, position), { throwable ->
                view?.hideProgress()
            }))
    }

}
