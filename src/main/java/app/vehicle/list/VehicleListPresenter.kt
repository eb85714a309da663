/*
 * Drives the vehicle list screen by loading vehicles, payment cards, vehicle limits and card info,
 * and by deleting vehicles. Each call subscribes to a repository stream, reports the result
 * through the view, and adds the subscription to the base presenter's compositeDisposable. Most
 * calls show or hide the view's progress indicator, and most send errors through
 * handleObservableErrors with the view's error handler.
 */
package app.vehicle.list

import app.data.payment.mapping.CardsRepository
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleObservableErrors
import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.profile.vehiclelist.VehicleListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import retrofit2.HttpException

class VehicleListPresenter @Inject constructor(private val vmsUseCase: TpsVmsRepository,
                                               private val paymentUseCase: CardsRepository) : BasePresenter2<VehicleListView>(), VehicleListContract {

    /**
     * Progress is hidden on both outcomes but is not shown here, so the caller shows it first.
     */
    override fun getVehicleList() {
        vmsUseCase.getVehicleList()
                .handleObservableErrors(view.errorHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onVehicleListFetched(it)
                    view.hideProgress()
                }, {
                    view.hideProgress()
                })
                .addTo(compositeDisposable)
    }

    /**
     * On error the completion receives an empty list, so the caller sees a failure the same way as
     * having no cards.
     */
    override fun loadCards(completion: (ArrayList<Card>) -> Unit) {
        view.showProgress()
        paymentUseCase.getCards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    view.hideProgress()
                    completion.invoke(ArrayList())
                }, onNext = {
                    view.hideProgress()
                    completion.invoke(it)
                }).addTo(compositeDisposable)
    }

    override fun openAddVehicle() {
        view.openAddVehiclePage()
    }

    override fun updateAddVehicleButton(vehicles: ArrayList<Vehicle>, privateVehicleCount: Int, rentalVehicleCount: Int) {
        val allPrivateVehicleCount = vehicles.count { !it.isRental }
        val allRentalVehicleCount = vehicles.count { it.isRental }

        // The button shows whenever either count differs from its limit. With 2 private and 1
        // rental vehicle and limits of 2 and 3, the rental count differs, so the button shows.
        view.setAddVehicleButtonShowing(allPrivateVehicleCount != privateVehicleCount || allRentalVehicleCount != rentalVehicleCount)
    }

    override fun getCardInfo(vehicle: Vehicle) {
        // No progress is shown, and only a success reaches the view, which opens the detail sheet
        // with the vehicle and its card info.
        vmsUseCase.getCardInfo(vehicleId = vehicle.uuid)
                .handleObservableErrors(view.errorHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.openVehicleDetailBottomSheet(vehicle, it)
                }
                .addTo(compositeDisposable)
    }

    override fun getPlates() {
        view.showProgress()
        // This stream has no observeOn, so onLimitsFetched runs on the repository's emitting
        // thread; progress is hidden only in the error branch.
        vmsUseCase.getLimits()
                .handleObservableErrors(view.errorHandler)
                .subscribe({
                    view.onLimitsFetched(it.maxNumberOfPrivateVehicle, it.maxNumberOfRentalVehicle)
                }, {
                    view.hideProgress()
                })
                .addTo(compositeDisposable)
    }

    override fun deleteVehicle(vehicleId: String) {
        view.showProgress()

        // On success VehicleDeletedRunnable runs with this presenter. On error, progress is hidden
        // first, then HTTP 402 shows the active-parking popup, 403 shows the outstanding-balance
        // popup, and any other error goes to the generic handler.
        vmsUseCase.deleteVehicle(vehicleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleDeletedRunnable(this), Consumer {
                    view.hideProgress()
                    val httpException = it as? HttpException
                    when {
                        httpException != null && httpException.code() == 402 -> view.showActiveParkingPopup()
                        httpException != null && httpException.code() == 403 -> view.showOutstandingBalancePopup()
                        else -> view.errorHandler.handleError(it)
                    }
                })
                .addTo(compositeDisposable)
    }

}
