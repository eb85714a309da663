/*
 * Presenter for the add-vehicle form: it loads plate limits and plate sources, keeps the chosen
 * plate source and screen state, and forwards picker and field actions to the view. Submitting
 * starts a chain of callbacks: getVehicleList hands the user's vehicles to VehicleLimitCallback,
 * which checks availability through AvailabilityCheckCallback, which adds the vehicle and ends in
 * AddSuccessCallback. Those callbacks read country and both limits from this presenter, so
 * loadPlates must finish first; until then both limits are 0 and every submission is rejected.
 */
package addvehicle.presenter

import analytics.events.AnalyticsManager
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.ui.util.handleObservableErrors
import com.landerel.maf.data.usecases.tps.vms.Plate
import com.landerel.maf.screens.tps.add_vehicle.AddVehicleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class AddVehicleInputPresenter(
    val vmsUseCase: TpsVmsRepository,
    val analyticsManager: AnalyticsManager
) : BasePresenter2<AddVehicleView>(), AddVehicleContract {

    private var plateSource: CardFlowType? = null
    /**
     * Empty until loadPlates has received the limits.
     */
    var country: String = ""
    var maxRentalVehicles = 0
    var maxPrivateVehicles = 0
    private var stateListener: TpsScreen? = null
    override fun setPlateSource(plateSource: CardFlowType?) {
        this.plateSource = plateSource
    }

    override fun setSelectedCode(code: String) {
        getView().setSelectedCode(code)
    }

    override fun hideDateFields() {
        getView().hideDateFields()
    }

    override fun getPlateSource(): CardFlowType? {
        return plateSource
    }

    override fun loadPlates() {
        vmsUseCase.getLimits().handleObservableErrors(getView().errorHandler)
            .subscribe { limits ->
                maxPrivateVehicles = limits.maxNumberOfPrivateVehicle
                maxRentalVehicles = limits.maxNumberOfRentalVehicle
                // Only the first metadata entry supplies the country and the source list.
                country = limits.statePlateMetaData[0].country
                getView().updateSourcePicker(limits.statePlateMetaData[0].states)
                // The length comes from the first state of the first entry, falling back to 0 when
                // either list is empty.
                getView().setMaxPlateNumberLength(limits.statePlateMetaData.getOrNull(0)?.states?.getOrNull(0)?.maxLength ?: 0)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Show start date picker.
     */
    override fun onStartDateClicked() {
        getView().openStartDatePicker()
    }

    override fun setStateListener(screen: TpsScreen?) {
        stateListener = screen
    }

    override fun getStateListener(): TpsScreen? {
        return stateListener
    }

    override fun showDateFields() {
        getView().showDateFields()
    }

    override fun getVehicleList(
        source: String,
        code: String,
        number: String,
        startDate: String?,
        endDate: String?,
        isRental: Boolean
    ) {
        // Nothing is requested while the view reports invalid fields; VehicleLimitCallback hides
        // the progress shown here.
        if (getView().checkFieldsValid()) {
            getView().showProgress()
            vmsUseCase.getVehicleList().handleObservableErrors(getView().errorHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleLimitCallback(this, isRental, source, code, number, startDate, endDate)).addTo(compositeDisposable)
        }
    }

    /**
     * Show expiration date picker.
     */
    override fun onExpirationDateClicked() {
        getView().openExpirationDatePicker()
    }

    override fun onPlateSelected(plate: Plate) {
        getView().setSelectedPlate(plate.name!!)
        getView().updateCodePicker(plate.codes)
        getView().setMaxPlateNumberLength(plate.maxLength)
        // The code field is cleared because the code list now belongs to the new plate, then
        // checked in AFTER_FOCUS mode.
        getView().clearCodeField()
        getView().checkCodeField(FieldFocusMode.AFTER_FOCUS)
    }
}
