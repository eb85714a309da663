/*
 * Supplies the reservation durations and prices one of them. The list is built once per presenter
 * and served by index. updatePrice sets the departure time at once, then asks the mall API for the
 * active mall's fee on an IO thread and shows it on the main thread, with progress shown around
 * the call; the subscription is held in compositeDisposable.
 */
package com.landerel.maf.screens.evnolix.bookingconfirmation

import app.data.repository.ApiHolder
import app.injection.AppState
import app.parking.reserve.BookingConfirmationPresenter
import app.parking.reserve.BookingConfirmationView
import app.parking.reserve.DurationItem
import app.parking.reserve.FourOrLessFilter
import app.parking.reserve.HalfStepRounder
import app.ui.util.addCalendarField
import app.ui.util.handleObservableErrors
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * Booking confirmation step of reserve parking: the durations offered (one to four hours in half-hour
 * steps), and for a chosen duration the departure time and the mall's fee for it.
 */
class BookingConfirmationPresenterImpl(
    view: BookingConfirmationView,
    private val parkingReservationUseCase: ApiHolder
) : BasePresenter<BookingConfirmationView>(view), BookingConfirmationPresenter {

    /**
     * Starts at 1 and steps with HalfStepRounder while FourOrLessFilter(4f) accepts the value,
     * wrapping each value in a DurationItem.
     */
    private val durations = ArrayList(generateSequence(1f, HalfStepRounder).takeWhile(FourOrLessFilter(4f))
        .map { DurationItem(it.toDouble()) }.toList())

    private var lastDuration: Double? = null

    override fun updatePrice(startDate: Date, duration: Double) {
        // Hours become minutes: 1.5 gives 90, so a 10:00 arrival shows 11:30; toInt drops any
        // fraction of a minute.
        view?.setDepartureTime(startDate.addCalendarField(Calendar.MINUTE, (duration * 60).toInt()))
        view?.showProgress()
        // Requires an attached view with an error handler at call time, because both are forced
        // non-null here.
        compositeDisposable.add(
            parkingReservationUseCase.mallApi.calculateParkingFees(AppState.activeMall.id, duration)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .handleObservableErrors(view!!.errorHandler!!)
                .subscribe({ fees ->
                    view?.showFees(fees)
                    view?.hideProgress()
                }, { view?.hideProgress() })
        )
    }

    override fun saveLastDuration(duration: Double) {
        lastDuration = duration
    }

    override fun getDurations(): ArrayList<DurationItem> = durations

    override fun getDurationAt(index: Int): DurationItem = durations[index]
}
