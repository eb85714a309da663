/*
 * Contract that the card-list screen's presenter uses to drive its view: progress and error
 * display, session configuration, delivering fetched cards, and moving to the static card info or
 * card-added screens with the vehicle, card, flow type and origin.
 */
package com.landerel.maf.screens.tps.card_list

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.dranotix.core.data.models.PmsErrors
import com.landerel.maf.data.usecases.tps.payment.Card

interface CardListView: BaseScreenContract {
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun finish()
    val errorHandler: ErrorHandler
    fun hideProgress()
    /**
     * Receives the full list, which the implementation swaps in for whatever was shown.
     */
    fun onCardListFetched(cards: ArrayList<Card>)
    fun openCardAddedPage(vehicleId: String?, creditCardId: String, excludedCardId: String?, destination: CardFlowType, origin: TpsScreen?)
    fun openStaticCardInfoPage(vehicleId: String?, creditCardId: String?, destination: CardFlowType, origin: TpsScreen?, excludedCardId: String?)
    fun showError()
    fun showPmsErrorDialog(error: PmsErrors)
    fun showProgress()
}
