/*
 * Backs the add-vehicle success screen. Setters store the vehicle id, origin and flow type, and
 * the actions use them to skip the card step, pick the next page from saved cards, or close the
 * wizard. The vehicle id must be set non-null before finishAddVehicle or loadCards runs, since
 * both force-unwrap it. Results are observed on the main thread before the view is touched.
 */
package app.rx.runnables

import android.annotation.SuppressLint
import app.data.payment.mapping.CardsRepository
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.add_vehicle_successful.AddVehicleSuccessfulView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class AddVehicleSuccessPresenterImpl(
    private val paymentUseCase: CardsRepository,
    private val vmsUseCase: TpsVmsRepository
) : BasePresenter2<AddVehicleSuccessfulView>(), AddVehicleSuccessPresenter {

    private var vehicleId: String? = null

    private var origin: TpsScreen? = null

    private var flowType: CardFlowType? = null

    @SuppressLint("CheckResult")
    override fun finishAddVehicle(isShowSkip: Boolean) {
        // Asks the repository to skip the card for this vehicle; completion and errors both end
        // without any view call.
        vmsUseCase.skipCard(vehicleId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }, onComplete = { })
        // When no skip option is shown, the wizard closes right away without waiting for the skip
        // request.
        if (isShowSkip.not()) {
            view.closeAddCardWizard()
        }
    }

    override fun setVehicleId(vehicleId: String?) {
        this.vehicleId = vehicleId
    }

    override fun setOrigin(origin: TpsScreen?) {
        this.origin = origin
    }

    override fun getOrigin(): TpsScreen? {
        return origin
    }

    override fun setFlowType(flowType: CardFlowType?) {
        this.flowType = flowType
    }

    override fun getFlowType(): CardFlowType? {
        return flowType
    }

    override fun loadCards() {
        view.showProgress()

        // Routes by saved cards: an error or an empty list opens the static card info page, and
        // any cards open the card list. Progress is hidden in every branch.
        paymentUseCase.getCards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    view.hideProgress()
                    view.openStaticCardInfoPage(vehicleId!!)
                },
                onNext = { cards ->
                    view.hideProgress()
                    if (cards.isEmpty()) {
                        view.openStaticCardInfoPage(vehicleId!!)
                    } else {
                        view.openCardListPage(vehicleId!!)
                    }
                }
            ).addTo(compositeDisposable)
    }

    override fun showCancelDialog() {
        view.showCancelAlertDialog()
    }

    override fun closeWizard() {
        view.closeAddCardWizard()
    }
}
