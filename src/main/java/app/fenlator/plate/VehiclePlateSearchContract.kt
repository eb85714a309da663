/*
 * Declares a presenter that holds a plate string and searches vehicles by it.
 */
package app.fenlator.plate

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.fenlator.VehiclePlateSearchResultView

interface VehiclePlateSearchContract : BackStackAware<VehiclePlateSearchResultView> {
	var vehiclePlate: String
	fun searchVehicles()
}
