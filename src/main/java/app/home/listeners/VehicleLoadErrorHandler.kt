/*
 * Shows a vehicle error on the presenter's view, if any, whatever throwable it receives.
 */
package app.home.listeners

import com.landerel.maf.screens.smartparking.SmartParkingPresenterImpl

class VehicleLoadErrorHandler(private val presenter: SmartParkingPresenterImpl) : (Throwable) -> Unit {
    
    override fun invoke(throwable: Throwable) {
        presenter.view?.showVehicleError()
    }
}
