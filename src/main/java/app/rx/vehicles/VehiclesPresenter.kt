/*
 * Drives the vehicles screen by calling the vehicle and card repositories and passing results or
 * errors back to the view. Every subscription is added to the shared compositeDisposable.
 * loadCards, loadLimits and deleteVehicle show progress. After a successful delete, the list is
 * reloaded through loadVehicles, which hides that progress.
 */
package app.rx.vehicles

import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.MyVehiclesView
import app.data.payment.mapping.CardsRepository
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleObservableErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException

class VehiclesPresenter(
    private val vmsUseCase: TpsVmsRepository,
    private val paymentUseCase: CardsRepository
) : BasePresenter2<MyVehiclesView>(), VehiclesContract {


    /**
     * Shows no progress itself, but hides the indicator on both success and error, which closes
     * the progress opened by deleteVehicle.
     */
    override fun loadVehicles() {
        vmsUseCase.getVehicleList()
            .handleObservableErrors(view.errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.onVehicleListFetched(it)
                view.hideProgress()
            }, {
                view.hideProgress()
            }).addTo(compositeDisposable)
    }

    /**
     * A failure reaches the caller as an empty card list, so completion runs whether or not the
     * call succeeds.
     */
    override fun loadCards(completion: ((ArrayList<Card>) -> Unit)) {
        view.showProgress()
        paymentUseCase.getCards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    view.hideProgress()
                    completion(arrayListOf())
                },
                onNext = {
                    view.hideProgress()
                    completion(it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun openAddVehicle() {
        view.openAddVehiclePage()
    }

    override fun updateAddVehicleButton(
        vehicleList: ArrayList<Vehicle>,
        maxNumberOfPrivateVehicle: Int,
        maxNumberOfRentalVehicle: Int
    ) {
        // The button shows unless both counts exactly match their limits. With limits of 2 private
        // and 1 rental, a list of 2 private and 1 rental hides it, while 2 private and 0 rental
        // shows it.
        var isAddShowing = false

        var privateCount = 0
        var rentalCount = 0

        vehicleList.forEach {
            if (!it.isRental) privateCount++
            else rentalCount++
        }

        if (privateCount != maxNumberOfPrivateVehicle || rentalCount != maxNumberOfRentalVehicle) {
            isAddShowing = true
        }

        view.setAddVehicleButtonShowing(isAddShowing)
    }

    override fun showVehicleDetails(vehicle: Vehicle) {
        // Fetches the card linked to the vehicle by its uuid, then opens the detail sheet with
        // both.
        vmsUseCase.getCardInfo(vehicle.uuid)
            .handleObservableErrors(view.errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.openVehicleDetailBottomSheet(vehicle, it)
            }
            .addTo(compositeDisposable)
    }

    override fun loadLimits() {
        view.showProgress()
        vmsUseCase.getLimits()
            .handleObservableErrors(view.errorHandler)
            .subscribe({
                view.onLimitsFetched(it.maxNumberOfPrivateVehicle, it.maxNumberOfRentalVehicle)
            }, {
                view.hideProgress()
            }).addTo(compositeDisposable)
    }

    override fun deleteVehicle(vehicleId: String) {
        view.showProgress()
        vmsUseCase.deleteVehicle(vehicleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::loadVehicles,
                {
                    view.hideProgress()
                    // Status 402 shows the active parking popup and 403 the outstanding balance
                    // popup; any other error goes to the view's error handler.
                    if (it is HttpException && it.code() == 402) {
                        view.showActiveParkingPopup()
                    } else if (it is HttpException && it.code() == 403) {
                        view.showOutstandingBalancePopup()
                    } else {
                        view.errorHandler.handleError(it)
                    }
                }
            ).addTo(compositeDisposable)
    }
}
