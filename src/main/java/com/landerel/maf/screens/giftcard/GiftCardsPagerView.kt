/*
 * Screen contract on top of BaseScreenContract with progress, error, finish and session-state
 * callbacks, plus an exposed error handler.
 */
package com.landerel.maf.screens.giftcard

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface GiftCardsPagerView : BaseScreenContract {
   public fun showProgress()

   public fun hideProgress()

   public fun finish()

   public val errorHandler: ErrorHandler

   public fun showError()

   public fun authenticationDisabled()

   public fun configureForLoggedInSession()

   public fun configureForLoggedOutSession()
}
