/*
 * Contract the presenter uses to drive the payment-method screen: progress and errors, logged-in
 * and logged-out setup, the fetched card list, and card actions such as the detail sheet, add and
 * replace navigation and delete or replace confirmation popups.
 */
package com.landerel.maf.screens.profile.paymentmethod

import com.landerel.maf.data.usecases.tps.payment.Card
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

@Suppress("TooManyFunctions")
interface PaymentMethodView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun onCardListFetched(cards: ArrayList<Card>)

    fun openCardDetailBottomSheet(card: Card)

    fun openStaticCardInfoPage()

    fun openChangeCardScreen(cardId: String)

    fun showDeletePopup(cardId: String)

    fun showError()

    fun showProgress()

    fun showReplacePopup(cardId: String)

}
