/*
 * Handles the created vehicle once the add request succeeds: it sends a success analytics event,
 * hides the progress indicator and opens the success screen for that vehicle's uuid.
 */
package addvehicle.presenter

import com.landerel.maf.data.usecases.tps.vms.Vehicle

class AddSuccessCallback(private val presenter: AddVehicleInputPresenter,
                        private val plateSource: String,
                        private val endDate: String?,
                        private val startDate: String?): (Vehicle) -> Unit {

	override fun invoke(vehicle: Vehicle) {
		presenter.analyticsManager.sendTealiumEvent(
			"vehicle_add_success",
			mapOf(
				"plate_source" to plateSource,
				"rental_end_date" to endDate.toString(),
				"rental_start_date" to startDate.toString(),
				"tealium_event" to "vehicle_add_success",
				"event_action" to "vehicle_add_success"
			)
		)

		presenter.getView().hideProgress()
		presenter.getView().openAddVehicleSuccessfulScreen(vehicle.uuid)
	}
}
