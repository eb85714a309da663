/*
 * Drives the vehicle step: getPlates fetches the vehicle limits, getVehicles loads the vehicle
 * list and builds the adapter rows, and selectVehicle records the user's choice. The loaded list
 * and the chosen vehicle are kept as state between calls. Every subscription is added to
 * compositeDisposable.
 */
package app.evnolix.rx

import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.core2.AdapterItem
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleObservableErrors
import com.landerel.maf.data.usecases.tps.vms.Limits
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.reserveparking.vehicles.EvnoLixVehiclesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class EvnoLixVehiclesPresenter(
        private val vmsUseCase: TpsVmsRepository
) : BasePresenter2<EvnoLixVehiclesView>(), EvnoLixVehiclesContract {

    private var vehicles: ArrayList<Vehicle>? = null

    var selectedVehicle: Vehicle? = null

    /**
     * Requires an earlier selectVehicle call with a loaded list; otherwise selectedVehicle is null
     * and the !! throws.
     */
    override fun onVehicleStepDone(goBack: Boolean) {
        getView().setSelectedVehicle(selectedVehicle!!)
        if (goBack) {
            getView().goToPrevStep()
        } else {
            getView().goToDateStep()
        }
    }

    override fun onVehicleAdded() {
        // Each VEHICLE_ADDED bus event re-runs getPlates on the main thread, so the limits and the
        // list are fetched again after a vehicle is added.
        RxBus.observeDelayed<Any>(BusEventType.VEHICLE_ADDED)
            ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { getPlates() }
                ?.addTo(compositeDisposable)
    }

    override fun selectVehicle(position: Int) {
        // Returns null when the list is not loaded yet. The next button is enabled either way.
        selectedVehicle = vehicles?.get(position)
        getView().enableNextButton()
    }

    override fun getVehicles(maxPrivateLimit: Int, maxRentalLimit: Int) {
        vmsUseCase.getVehicleList()
                .handleObservableErrors(getView().errorHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ends the progress indicator that getPlates started.
                    getView().hideProgress()
                    vehicles = it as ArrayList<Vehicle>?
                    val adapterItems = arrayListOf<Any>()
                    // The order of the rows follows the service's list, which keeps adapter
                    // positions equal to list indexes. selectVehicle depends on this when it maps
                    // a position back to a vehicle.
                    adapterItems.addAll(vehicles!!.map {
                        EvnoLixVehiclesAdapter.EvnoLixVehicleItem(it.plateNumber)
                    })

                    if (vehicles != null) {
                        val rentalVehicles = vehicles!!.count { v -> v.isRental }
                        val privateVehicles = vehicles!!.size - rentalVehicles

                        // The add row is hidden only when both counts equal their limits exactly.
                        // With limits 2 private and 1 rental, 2 private and 0 rental shows it, and
                        // 2 private and 1 rental hides it.
                        if (privateVehicles != maxPrivateLimit || rentalVehicles != maxRentalLimit) {
                            adapterItems.add(EvnoLixVehiclesAdapter.AddVehicleItem())
                        }
                    } else {
                        adapterItems.add(EvnoLixVehiclesAdapter.AddVehicleItem())
                    }
                    getView().showVehicles(adapterItems)
                }
                .addTo(compositeDisposable)
    }

    override fun getPlates() {
        getView().showProgress()
        // Shows progress before the request. The limits reach the view through onLimitsFetched,
        // either the fetched values or the defaults.
        vmsUseCase.getLimits()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                            // Fall back to default limits when fetching fails
                            getView().onLimitsFetched(2, 1)
                        }
                .subscribe({
                    // The empty error consumer stops an error from reaching RxJava's global error
                    // handler, since doOnError has already handled it.
                    getView().onLimitsFetched((it as Limits).maxNumberOfPrivateVehicle,
                            it.maxNumberOfRentalVehicle)
                }, {})
                .addTo(compositeDisposable)
    }

    override fun openAddVehicleScreen2() {
        getView().openAddVehicleScreen()
    }
}
