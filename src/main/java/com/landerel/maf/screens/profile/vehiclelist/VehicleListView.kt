package com.landerel.maf.screens.profile.vehiclelist

import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.tps.TpsScreen

import java.util.ArrayList

/**
 * The vehicle list view must implement this interface.
 */
interface VehicleListView : BaseScreenContract {
    val errorHandler: ErrorHandler
    fun setAddVehicleButtonShowing(isAddVehicleButtonShowing: Boolean)
    fun onVehicleListFetched(vehicles: ArrayList<Vehicle>)
    fun openVehicleDetailBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?)
    /**
     * Like the detail sheet, CardInfo may be null: a vehicle with an outstanding balance opens the
     * sheet before any card is loaded.
     */
    fun openVehicleOutstandingPaymentBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?)
    fun onLimitsFetched(maxNumberOfPrivateVehicle: Int, maxNumberOfRentalVehicle: Int)
    fun showProgress()
    fun hideProgress()
    fun configureForLoggedOutSession()
    fun openChangeCardScreen(cardId: String, vehicleId: String?, tpsScreen: TpsScreen?)
    fun openAddCardScreen(vehicleId: String, tpsScreen: TpsScreen?)
    fun openCardListPage(vehicleId: String, tpsScreen: TpsScreen?)
    fun openStaticCardInfoPage(vehicleId: String, tpsScreen: TpsScreen?)
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun showActiveParkingPopup()
    fun showOutstandingBalancePopup()
    fun showError()
    fun openVehicleDeletedScreen()
    fun openAddVehiclePage()
    fun finish()
}
