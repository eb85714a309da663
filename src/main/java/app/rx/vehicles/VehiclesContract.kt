/*
 * Declares what the vehicles screen can ask of its presenter: loading vehicles, cards and limits,
 * opening add and detail views, deciding whether the add button shows, and deleting a vehicle.
 */
package app.rx.vehicles

import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.MyVehiclesView
import app.midaren.rx.BackStackAware

interface VehiclesContract : BackStackAware<MyVehiclesView> {
    fun loadVehicles()
    fun loadCards(completion: (ArrayList<Card>) -> Unit)
    fun openAddVehicle()
    fun updateAddVehicleButton(
        vehicleList: ArrayList<Vehicle>,
        maxNumberOfPrivateVehicle: Int,
        maxNumberOfRentalVehicle: Int
    )

    fun showVehicleDetails(vehicle: Vehicle)
    fun loadLimits()
    fun deleteVehicle(vehicleId: String)
}
