/*
 * Declares what the add-vehicle success screen asks of its presenter: keeping the vehicle id,
 * origin and flow type, choosing the next page from loaded cards, and closing the wizard.
 */
package app.rx.runnables

import app.midaren.rx.BackStackAware
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.add_vehicle_successful.AddVehicleSuccessfulView

interface AddVehicleSuccessPresenter : BackStackAware<AddVehicleSuccessfulView> {
    fun finishAddVehicle(isShowSkip: Boolean)
    fun setVehicleId(vehicleId: String?)
    fun setOrigin(origin: TpsScreen?)
    fun getOrigin(): TpsScreen?
    fun setFlowType(flowType: CardFlowType?)
    fun getFlowType(): CardFlowType?
    fun loadCards()
    fun showCancelDialog()
    fun closeWizard()
}
