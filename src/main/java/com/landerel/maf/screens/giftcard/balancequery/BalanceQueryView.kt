/*
 * Contract for the balance query screen: progress and error callbacks, showBalance for a possibly
 * null result, and finish and session-state hooks beyond BaseScreenContract.
 */
package com.landerel.maf.screens.giftcard.balancequery

import com.landerel.maf.data.usecases.malls.GiftCardBalance
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface BalanceQueryView : BaseScreenContract {
   fun showProgress()

   fun hideProgress()

   fun finish()

   val errorHandler: ErrorHandler

   fun showError()

   fun showBalance(balance: GiftCardBalance?)

   fun authenticationDisabled()

   fun configureForLoggedInSession()

   fun configureForLoggedOutSession()
}
