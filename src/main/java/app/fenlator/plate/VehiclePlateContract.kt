/*
 * Declares what a plate-entry presenter offers its view: plate checking and input filtering,
 * loading saved vehicles, picking or clearing a plate, and opening search results.
 */
package app.fenlator.plate

import android.text.InputFilter
import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.fenlator.VehiclePlateView

interface VehiclePlateContract : BackStackAware<VehiclePlateView> {
    fun isValidPlate(vehicleNumber: String): Boolean
    fun loadVehicles()
    fun getInputFilter(): InputFilter
    fun onVehicleSelected(position: Int)
    fun setSelectedPlate(selectedPlate: String)
    fun clearSelection()
    fun openSearchResults()
}
