/*
 * Drives the card list screen. Setters store the vehicle id, origin, flow type and an excluded
 * card id. loadCards fetches cards and hands the view all but the excluded one, and onCardSelected
 * picks the next page from the origin and flow type. setFlowType must run before onCardSelected,
 * showStaticCardInfo or getFlowType, because flowType is lateinit. Results are observed on the
 * main thread.
 */
package app.tps.cardlist

import app.data.payment.mapping.CardsRepository
import app.midaren.rx.BasePresenter2
import app.tps.TpsScreen
import app.ui.util.toArrayList
import com.dranotix.core.data.models.PmsErrors
import com.landerel.maf.screens.tps.card_list.CardListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class CardListPresenterImpl(
    private val paymentUseCase: CardsRepository
) : BasePresenter2<CardListView>(), CardListPresenter {

    private var vehicleId: String? = null

    private var origin: TpsScreen? = null

    private lateinit var flowType: CardFlowType

    /**
     * Id of a card that is left out of the fetched list and passed on to later pages.
     */
    private var excludedCardId: String? = null

    override fun onCardSelected(cardId: String) {

        // An outstanding-balance origin skips the flow-type branches and opens the static card
        // info page, passing a fixed id when no excluded id is set.
        if (origin == TpsScreen.OUTSTANDING_BALANCE) {
            view.openStaticCardInfoPage(
                vehicleId = vehicleId, creditCardId = cardId, destination = flowType,
                origin = origin,
                excludedCardId = excludedCardId
                    ?: "2010622b-0fb5-4022-8795-925477045a5f"
            )
            return
        }

        // REPLACE_CARD drops the vehicle id, CHANGE_CARD keeps both the vehicle and excluded ids,
        // and ADD_VEHICLE_AND_CARD and REGISTER_CARD clear the excluded id. ADD_CARD, ADD_VEHICLE
        // and FROM_MENU do nothing.
        when (flowType) {
            CardFlowType.REPLACE_CARD -> view.openCardAddedPage(
                vehicleId = null,
                creditCardId = cardId,
                excludedCardId = excludedCardId,
                destination = flowType,
                origin = origin
            )
            CardFlowType.CHANGE_CARD -> view.openCardAddedPage(
                vehicleId = vehicleId, creditCardId = cardId, excludedCardId = excludedCardId,
                destination = flowType,
                origin = origin
            )
            CardFlowType.ADD_VEHICLE_AND_CARD -> view.openCardAddedPage(
                vehicleId = vehicleId,
                creditCardId = cardId,
                destination = flowType,
                excludedCardId = null,
                origin = origin
            )
            CardFlowType.REGISTER_CARD -> view.openCardAddedPage(
                vehicleId = vehicleId, creditCardId = cardId, destination = flowType,
                excludedCardId = null,
                origin = origin
            )
            else -> {

            }
        }
    }

    override fun setExcludedCardId(excludedCardId: String?) {
        this.excludedCardId = excludedCardId
    }

    override fun getExcludedCardId(): String? {
        return excludedCardId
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

    override fun setFlowType(flowType: CardFlowType) {
        this.flowType = flowType
    }

    override fun getFlowType(): CardFlowType {
        return flowType
    }

    override fun loadCards() {

        // Errors other than PmsErrors end silently. Each emitted list is filtered by uuid: cards
        // a, b and c with excluded id b reach the view as a and c.
        paymentUseCase.getCards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (it is PmsErrors) {
                        view.showPmsErrorDialog(it)
                    }
                },
                onNext = {
                    view.onCardListFetched(it.filter { card -> card.uuid != excludedCardId }.toArrayList())
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Opens the static info page for the excluded card itself, so it becomes the credit card id
     * and no card is excluded.
     */
    override fun showStaticCardInfo() {
        view.openStaticCardInfoPage(
            vehicleId = vehicleId,
            creditCardId = excludedCardId,
            destination = flowType,
            origin = origin,
            excludedCardId = null
        )
    }
}
