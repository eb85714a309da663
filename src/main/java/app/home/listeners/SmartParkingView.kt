/*
 * Declares the smart parking view contract: loading and blocked state, identity dialog, vehicle
 * list results, plan visit, reservations shown or hidden, and a parking summary that may be null.
 */
package app.home.listeners

import app.auth.model.IdentityInfo
import app.holder.consumer.ProgressView
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor
import com.landerel.maf.data.usecases.parking.ParkingSummary
import com.landerel.maf.data.usecases.tps.vms.Vehicle

interface SmartParkingView : ProgressView {
    
    fun setLoadingVisible(visible: Boolean)
    
    fun showDialog(identityInfo: IdentityInfo)
    
    fun onVehicleListFetched(vehicles: java.util.ArrayList<Vehicle>)
    
    /**
     * Called on vehicle list failures and also when a loaded list is empty.
     */
    fun showVehicleError()
    
    fun showPlanVisit()
    
    fun refreshContent()
    
    fun showReservedParkings(reservations: List<ZenmeTor>)
    
    fun showSummary(summary: ParkingSummary?)
    
    fun hideReservations()
    
    fun showSummaryLoading()
    
    fun showReservations()
    
    fun setNoVehiclesVisible(visible: Boolean)
    
    fun setBlocked(blocked: Boolean)
}
