/*
 * Declares the card list presenter: it keeps the vehicle, origin, flow type and an excluded card
 * id, loads cards, and decides which page follows a selection.
 */
package app.tps.cardlist

import app.midaren.rx.BackStackAware
import app.tps.TpsScreen
import com.landerel.maf.screens.tps.card_list.CardListView

interface CardListPresenter : BackStackAware<CardListView> {

    fun setExcludedCardId(excludedCardId: String?)
    fun getExcludedCardId(): String?
    fun setVehicleId(vehicleId: String?)
    fun setOrigin(origin: TpsScreen?)
    fun getOrigin(): TpsScreen?
    fun setFlowType(flowType: CardFlowType)
    fun getFlowType(): CardFlowType
    fun loadCards()
    fun onCardSelected(cardId: String)
    fun showStaticCardInfo()
}
