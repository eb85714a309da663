/*
 * Reports a vehicle list failure to the presenter's view if one is set, and ignores the
 * throwable's details.
 */
package app.home.listeners

import com.landerel.maf.screens.smartparking.SmartParkingPresenterImpl

class VehicleListErrorHandler(private val presenter: SmartParkingPresenterImpl) : (Throwable) -> Unit {
    
    override fun invoke(throwable: Throwable) {
        presenter.view?.showVehicleError()
    }
}
