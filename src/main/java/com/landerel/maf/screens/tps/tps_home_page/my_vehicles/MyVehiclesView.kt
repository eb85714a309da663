/*
 * Contract the vehicles presenter uses to drive this screen. It covers session state, progress and
 * error display, the two data callbacks (limits, then the vehicle list), and opening card, vehicle
 * and deletion flows. It also covers the popups that block a deletion.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_vehicles

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.tps.TpsScreen
import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Vehicle

interface MyVehiclesView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()

    fun onVehicleListFetched(vehicles: ArrayList<Vehicle>)

    /**
     * The implementation is expected to store these limits and then request the vehicle list,
     * which keeps the loading order.
     */
    fun onLimitsFetched(maxNumberOfPrivateVehicle: Int, maxNumberOfRentalVehicle: Int)

    fun setAddVehicleButtonShowing(isAddVehicleButtonShowing: Boolean)

    fun openCardListPage(vehicleId: String, screen: TpsScreen?)

    fun openStaticCardInfoPage(vehicleId: String, screen: TpsScreen?)

    fun openAddCardScreen(vehicleId: String, screen: TpsScreen?)

    fun openChangeCardScreen(cardId: String, vehicleId: String, screen: TpsScreen?)

    fun openVehicleDetailBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?)

    fun openVehicleOutstandingPaymentBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?)

    fun openAddVehiclePage()

    fun openVehicleDeletedScreen()

    fun showOutstandingBalancePopup()

    fun showActiveParkingPopup()

}
