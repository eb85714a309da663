/*
 * Declares the vehicle step's presenter actions: loading limits and vehicles, picking one, adding
 * one, and leaving the step.
 */
package app.evnolix.rx

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.reserveparking.vehicles.EvnoLixVehiclesView

interface EvnoLixVehiclesContract : BackStackAware<EvnoLixVehiclesView> {

    fun onVehicleStepDone(goBack: Boolean)
    fun onVehicleAdded()
    fun selectVehicle(position: Int)
    fun getVehicles(maxPrivateLimit: Int, maxRentalLimit: Int)
    fun getPlates()
    fun openAddVehicleScreen2()
}
