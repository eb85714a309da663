/*
 * Receives whether the plate is available. If it is, the same plate data is posted to the add
 * endpoint and the created vehicle goes to AddSuccessCallback; otherwise the already-registered
 * error is shown.
 */
package addvehicle.presenter

import app.ui.util.handleObservableErrors
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.VehicleIsAvailableBodySchema
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AvailabilityCheckCallback(
	private val presenter: AddVehicleInputPresenter,
	private val plateSource: String,
	private val code: String,
	private val number: String,
	private val startDate: String?,
	private val endDate: String?,
	private val isRental: Boolean
) : (Boolean) -> Unit {
	override fun invoke(available: Boolean) {
		// The progress indicator from the availability request is hidden first and shown again
		// only for the add request.
		presenter.getView().hideProgress()
		if (available) {
			presenter.getView().showProgress()
			val body = VehicleIsAvailableBodySchema()
			body.country = presenter.country
			body.state = plateSource
			body.code = code
			body.number = number
			body.isRental = isRental
			body.startDate = startDate
			body.endDate = endDate
			presenter.vmsUseCase.tpsVmsApi.addVehicle(body)
				.subscribeOn(Schedulers.io())
				.map { response -> Vehicle(response.data!!.attributes!!) }
				.toObservable()
				.handleObservableErrors(presenter.getView().errorHandler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(AddSuccessCallback(presenter, plateSource, endDate, startDate)).addTo(presenter.compositeDisposable)
		} else {
			presenter.getView().showErrorPopup(R.string.tps_add_vehicle_already_registered_vehicle_error_text)
		}
	}
}
