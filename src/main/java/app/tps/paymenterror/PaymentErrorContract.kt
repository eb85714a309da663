/*
 * Contract between the payment-error view and its presenter: the presenter keeps the error, screen
 * data, flow type and card text, and handles continue, cancel and text refresh.
 */
package app.tps.paymenterror

import app.midaren.rx.BackStackAware
import app.tps.TpsErrorInfo
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.payment_error.PaymentErrorView

interface PaymentErrorContract : BackStackAware<PaymentErrorView> {
    var tpsError: TpsErrorInfo?
    var cardData: TpsScreen?
    var tpsWizardFlowType: CardFlowType
    var cardTitle: String?
    var cardDescription: String?
    fun closeTpsFlow()

    fun onContinueClicked()

    fun onCancelClicked()

    fun updateErrorText()

    fun setErrorDescription(errorDescription: String?)
}
