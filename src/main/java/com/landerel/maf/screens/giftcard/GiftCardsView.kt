/*
 * Contract for a screen that lists gift cards. It has the same progress, error, finish and session
 * callbacks as the pager view.
 */
package com.landerel.maf.screens.giftcard

import com.landerel.maf.data.usecases.giftcard.GiftCard
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface GiftCardsView : BaseScreenContract {
   public fun showProgress()

   public fun hideProgress()

   public fun finish()

   public val errorHandler: ErrorHandler

   public fun showError()

   public fun authenticationDisabled()

   public fun configureForLoggedInSession()

   public fun configureForLoggedOutSession()

   /**
    * Receives the whole list of cards to display as an ArrayList.
    */
   public fun showGiftCards(giftCard: ArrayList<GiftCard>)
}
