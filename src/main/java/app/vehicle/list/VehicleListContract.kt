/*
 * Operations a vehicle-list presenter offers VehicleListView: loading vehicles, cards and plates,
 * and adding or deleting a vehicle.
 */
package app.vehicle.list

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.profile.vehiclelist.VehicleListView

/**
 * loadCards always answers through its callback, with an empty list when loading fails.
 */
interface VehicleListContract : BackStackAware<VehicleListView> {
    fun getVehicleList()
    fun loadCards(completion: (ArrayList<Card>) -> Unit)
    fun openAddVehicle()
    /**
     * Gets the current vehicles with separate private and rental counts, from which the add
     * button's state is decided.
     */
    fun updateAddVehicleButton(vehicles: ArrayList<Vehicle>, privateVehicleCount: Int, rentalVehicleCount: Int)
    fun getCardInfo(vehicle: Vehicle)
    fun getPlates()
    fun deleteVehicle(vehicleId: String)
}
