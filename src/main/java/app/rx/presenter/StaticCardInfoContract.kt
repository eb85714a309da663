/*
 * Contract for the static card-info presenter: it holds the vehicle, selected card, flow type and
 * screen data it was given, and exposes the card setters, delete and details actions and back
 * handling its view calls.
 */
package app.rx.presenter

import app.midaren.rx.BackStackAware
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoView

interface StaticCardInfoContract : BackStackAware<StaticCardInfoView> {

    var vehicleId: String?

    var selectedCardId: String?

    var tpsWizardFlowType: CardFlowType

    val tpsScreen: TpsScreen?

    fun onDeleteClicked()

    fun setCardInfo(cardToken: ParcelableCardResult, hasVehicle: Boolean)

    fun setCardNumber(cardNumber: String?)

    fun setCardData(screen: TpsScreen?)

    fun setCardTitle(currentCardId: String?)

    fun showDeleteDialog()

    fun showCardDetails()

    fun onBackPressed()
}
