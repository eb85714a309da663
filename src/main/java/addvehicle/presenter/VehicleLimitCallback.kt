/*
 * Given the user's registered vehicles, checks the private and rental limits loaded by the
 * presenter. If both hold, it asks the API whether the plate is available and hands the answer to
 * AvailabilityCheckCallback. If either limit would be exceeded, it shows the maximum-amount error
 * instead.
 */
package addvehicle.presenter

import app.ui.util.handleObservableErrors
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.VehicleIsAvailableBodySchema
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class VehicleLimitCallback(
	private val presenter: AddVehicleInputPresenter,
	private val isRental: Boolean,
	private val plateSource: String,
	private val code: String,
	private val number: String,
	private val startDate: String?,
	private val endDate: String?
) : (ArrayList<Vehicle>) -> Unit {
	override fun invoke(vehicles: ArrayList<Vehicle>) {
		presenter.getView().hideProgress()
		// Count the vehicle being added together with the already registered ones
		var currentRentalCount: Int = if (isRental) 1 else 0
		var currentPrivateCount: Int = if (!isRental) 1 else 0

		vehicles.forEach { vehicle ->
			if (vehicle.isRental) {
				currentRentalCount++
			} else {
				currentPrivateCount++
			}
		}
		// Example: with maxPrivateVehicles 2, one registered private vehicle plus the private one
		// being added gives 2 <= 2, so it is allowed. Two registered would give 3 and be rejected.
		if (currentPrivateCount <= presenter.maxPrivateVehicles &&
			currentRentalCount <= presenter.maxRentalVehicles
		) {
			presenter.getView().showProgress()
			val body = VehicleIsAvailableBodySchema()
			body.country = presenter.country
			body.state = plateSource
			body.code = code
			body.number = number
			body.isRental = isRental
			body.startDate = startDate
			body.endDate = endDate
			presenter.vmsUseCase.tpsVmsApi.isVehicleAvailable(body)
				.subscribeOn(Schedulers.io())
				.map { response -> response.data?.attributes == true }
				.toObservable()
				.handleObservableErrors(presenter.getView().errorHandler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(AvailabilityCheckCallback(presenter, plateSource, code, number, startDate, endDate, isRental)).addTo(presenter.compositeDisposable)
		} else {
			presenter.getView().showErrorPopup(R.string.tps_add_vehicle_max_amount_vehicle_error_text)
		}
	}
}
