/*
 * Declares what the payment error presenter can ask of its screen. Besides the base members
 * (error, progress, session setup, error handler, finish), it covers opening card info, closing or
 * retrying the TPS flow, setting the error texts and showing the cancel dialog.
 */
package com.landerel.maf.screens.tps.payment_error

import androidx.annotation.StringRes
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType

interface PaymentErrorView : BaseScreenContract {
    fun showError()
    fun showProgress()
    fun hideProgress()

    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()

    val errorHandler: ErrorHandler

    fun finish()
    fun openStaticCardInfoPage(cardTitle: String?,
                                             cardDescription: String?,
                                            tpsWizardFlowType: CardFlowType,
                                             tpsScreen: TpsScreen?)
    fun closeTps()
    fun retryHandlingCardData()

    fun handleErrorTitle(@StringRes textRes: Int?)
    /**
     * Takes a Comparable so that either display text or an Int resource id can be passed.
     */
    fun handleErrorDescription(errorMessage: Comparable<*>?)
    fun showCancelAlertDialog()
}
