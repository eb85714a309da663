/*
 * Declares the callbacks the presenter uses to drive the my-cards screen: showing fetched cards,
 * delete and replace confirmations, card detail and card-flow navigation, progress and errors, and
 * the logged-in or logged-out session setup.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_cards

import com.landerel.maf.data.usecases.tps.payment.Card
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface MyCardsView : BaseScreenContract {
    fun finish()
    fun onCardListFetched(cards: ArrayList<Card>)
    fun showDeletePopup(cardId:String)
    fun showReplacePopup(cardId:String)
    fun onCardDeleted()
    fun openCardDetailBottomSheet(card: Card)
    fun openChangeCardScreen(cardId:String)
    fun openStaticCardInfoPage()
    fun showError()
    fun hideProgress()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    val errorHandler: ErrorHandler
    fun authenticationDisabled()
    fun showProgress()
}
