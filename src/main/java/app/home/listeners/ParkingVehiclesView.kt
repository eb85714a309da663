/*
 * Declares the parking vehicles view contract: loading, empty, error and vehicle display, refresh
 * state, and queries for title, message resource, plate number, login and limits.
 */
package app.home.listeners

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import java.util.ArrayList

interface ParkingVehiclesView : PresenterContract {
    
    fun showLoading()
    fun showNoVehicles()
    fun showVehicles(vehicles: ArrayList<Vehicle>)
    fun setRefreshing(refreshing: Boolean)
    fun getTitle(): String?
    fun showError()
    fun getMessage(): Int
    fun hideLoading()
    fun isEmpty(): Boolean
    fun getPlateNumber(): String?
    fun isLoggedIn(): Boolean
    fun hasLimits(): Boolean
}
