/*
 * Copies the private and rental vehicle maximums from loaded limits into the presenter, then
 * requests the vehicle list. Results are observed on the Android main thread and routed to the
 * loaded or error handler. The subscription joins the presenter's composite disposable.
 */
package app.home.listeners

import com.landerel.maf.data.usecases.tps.vms.Limits
import com.landerel.maf.screens.smartparking.SmartParkingPresenterImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class LimitsLoadedHandler(private val presenter: SmartParkingPresenterImpl) : (Limits) -> Unit {
    
    override fun invoke(limits: Limits) {
        presenter.nonRentalCount = limits.maxNumberOfPrivateVehicle
        presenter.rentalCount = limits.maxNumberOfRentalVehicle
        presenter.vmsUseCase.getVehicleList()
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                subscribe(
                    VehicleListLoadedConsumer(VehicleListLoadedHandler(presenter)),
                    VehicleListErrorConsumer(VehicleListErrorHandler(presenter))
                ).addTo(presenter.compositeDisposable)
            }
    }
}
