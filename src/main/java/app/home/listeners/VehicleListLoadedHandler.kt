/*
 * Passes a non-empty vehicle list to the presenter's view, and shows an empty list as a vehicle
 * error instead. Nothing happens when no view is attached.
 */
package app.home.listeners

import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.smartparking.SmartParkingPresenterImpl

class VehicleListLoadedHandler(private val presenter: SmartParkingPresenterImpl) : (java.util.ArrayList<Vehicle>) -> Unit {
    
    override fun invoke(vehicles: java.util.ArrayList<Vehicle>) {
        if (vehicles.size > 0) {
            presenter.view?.onVehicleListFetched(vehicles)
        } else {
            presenter.view?.showVehicleError()
        }
    }
}
