/*
 * Handles the confirmation step after a card is added. The view first passes the screen, the flow
 * type and the ids through the setters. onProceed then reads them and either navigates directly or
 * runs one Rx card or vehicle request. Each request shows progress, routes errors to the view's
 * error handler and delivers on the main thread to an action object built with this presenter.
 * Each subscription is added to the inherited compositeDisposable.
 */
package app.screens.navigation

import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.ui.util.handleCompletableErrors
import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AddCardSuccessfulPresenterImpl(
    private val vmsUseCase: TpsVmsRepository
) : BasePresenter2<AddCardSuccessfulView>(), AddCardSuccessfulPresenter {

    /**
     * setTpsWizardFlowType must run before getTpsWizardFlowType, or before onProceed reaches the
     * flow switch; otherwise Kotlin throws on access.
     */
    private lateinit var tpsWizardFlowType: CardFlowType
    private var screen: TpsScreen? = null
    private var cardId: String? = null
    private var vehicleId: String? = null
    private var newCardId: String? = null

    override fun setCardId(cardId: String?) {
        this.cardId = cardId
    }

    /**
     * OUTSTANDING_BALANCE opens receipts whatever the flow type is. Any other screen, null
     * included, switches on the flow type.
     */
    override fun onProceed() {
        when (getScreen()) {
            TpsScreen.OUTSTANDING_BALANCE -> {
                getView().openReceiptsScreen()
            }
            else -> {

                when(tpsWizardFlowType){
                    CardFlowType.CHANGE_CARD->{
                        getView().showProgress()
                        // vehicleId, cardId and newCardId must all be set. If any is null, it
                        // throws after progress is already shown and before any request starts.
                        vmsUseCase.changeCard(vehicleId!!, cardId!!, newCardId!!)
                            .handleCompletableErrors(getView().errorHandler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(HomeScreenAction(this))
                            .addTo(compositeDisposable)
                    }
                    CardFlowType.REPLACE_CARD->{
                        getView().showProgress()
                        // Calls the API directly with only the old and new card ids and subscribes
                        // on the io scheduler.
                        vmsUseCase.tpsVmsApi.replaceCard(cardId!!,newCardId!!).subscribeOn(Schedulers.io()).handleCompletableErrors(getView().errorHandler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ReplaceCardHomeScreenAction(this))
                            .addTo(compositeDisposable)
                    }
                    CardFlowType.ADD_CARD->{
                        // Makes no request and goes straight to the home page.
                        getView().openHomePageScreen()
                    }
                    // The register flow and the add-vehicle flow make the same call and differ
                    // only in the completion action.
                    CardFlowType.REGISTER_CARD->{
                        getView().showProgress()
                        vmsUseCase.registerVehicle(vehicleId!!, newCardId!!)
                            .handleCompletableErrors(getView().errorHandler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(VehiclesScreenAction(this))
                            .addTo(compositeDisposable)
                    }
                    CardFlowType.ADD_VEHICLE_AND_CARD->{
                        getView().showProgress()
                        vmsUseCase.registerVehicle(vehicleId!!, newCardId!!)
                            .handleCompletableErrors(getView().errorHandler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AddVehicleHomeScreenAction(this))
                            .addTo(compositeDisposable)
                    }
                    else -> {
                    }
                }

            }
        }



    }

    override fun setScreen(screen: TpsScreen?) {
        this.screen = screen
    }

    override fun getScreen(): TpsScreen? {
        return screen
    }

    override fun setTpsWizardFlowType(tpsWizardFlowType: CardFlowType) {
        this.tpsWizardFlowType = tpsWizardFlowType
    }

    override fun setVehicleId(vehicleId: String?) {
        this.vehicleId = vehicleId
    }

    override fun getTpsWizardFlowType(): CardFlowType {
        return tpsWizardFlowType
    }

    override fun setNewCardId(newCardId: String?) {
        this.newCardId = newCardId
    }

    override fun onCancelClicked() {
        getView().showCancelAlertDialog()
    }
}
