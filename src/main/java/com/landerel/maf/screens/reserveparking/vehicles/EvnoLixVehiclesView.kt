/*
 * Contract between the vehicle-selection presenter and its fragment: show vehicles, receive
 * vehicle limits, enable Next, report the selected vehicle, and navigate forward or back.
 */
package com.landerel.maf.screens.reserveparking.vehicles

import com.landerel.maf.data.usecases.tps.vms.Vehicle

import app.main.core.screens.ui.bottomsheet.ViewContract

interface EvnoLixVehiclesView : ViewContract {

    fun setSelectedVehicle(selectedVehicle: Vehicle)
    fun enableNextButton()
    fun showVehicles(allVehicleItems: ArrayList<Any>)
    fun onLimitsFetched(maxNumberOfPrivateVehicle: Int, maxNumberOfRentalVehicle: Int)
    fun openAddVehicleScreen()
    fun goToDateStep()
    fun goToPrevStep()
}
