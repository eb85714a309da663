package addvehicle.presenter

import app.midaren.rx.BackStackAware
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.data.usecases.tps.vms.Plate
import com.landerel.maf.screens.tps.add_vehicle.AddVehicleView

/**
 * This class is used to create communication between Presenter and
 * View where the presenter will apply a method and the view will react accordingly.
 */
interface AddVehicleContract : BackStackAware<AddVehicleView> {
	/**
	 * Show the selected plate info in the view.
	 *
	 * @param plate The selected plate
	 */
	fun onPlateSelected(plate: Plate)

	/**
	 * Show the date fields.
	 */
	fun showDateFields()

	/**
	 * Get a list of user vehicles.
	 */
	fun getVehicleList(source: String, code: String, number: String, startDate: String?, endDate: String?, isRental: Boolean)

	/**
	 * Store the TpsScreen state.
	 */
	fun setStateListener(screen: TpsScreen?)

	/**
	 * Return the stored TpsScreen state.
	 * @return TpsScreen with a state.
	 */
    fun getStateListener(): TpsScreen?

	/**
	 * Save the plate source.
	 *
	 * @param plateSource The source of the plate
	 */
	fun setPlateSource(plateSource: CardFlowType?)

	/**
	 * Display the selected plate code in the view.
	 */
	fun setSelectedCode(code: String)

	/**
	 * Hide the date fields.
	 */
	fun hideDateFields()

	/**
	 * Read the incoming plate source.
	 * @return The screen's plate source.
	 */
	fun getPlateSource(): CardFlowType?

	/**
	 * Load plate list from VMS.
	 */
	fun loadPlates()

	/**
	 * Open start date picker to the view.
	 */
	fun onStartDateClicked()

	/**
	 * Open expiration date picker to the view.
	 */
	fun onExpirationDateClicked()
}
