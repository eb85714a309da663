/*
 * Turns the stored error into payment-error screen behaviour: continue either retries or opens
 * card info, and the error text comes from a registered provider.
 */
package app.tps.paymenterror

import app.midaren.rx.BasePresenter2
import app.tps.ErrorProviderRegistry
import app.tps.TpsErrorInfo
import app.tps.TpsNetworkError
import app.tps.TpsOutstandingPaymentError
import app.tps.TpsSaveError
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.payment_error.PaymentErrorView

class PaymentErrorPresenter : BasePresenter2<PaymentErrorView>(), PaymentErrorContract {

    override var tpsError: TpsErrorInfo? = null

    override var cardData: TpsScreen? = null

    /**
     * Must be assigned before continue is pressed for a non-retry error, because reading it unset
     * throws.
     */
    override lateinit var tpsWizardFlowType: CardFlowType

    override var cardTitle: String? = null

    override var cardDescription: String? = null

    private var errorDescription: String? = null

    override fun closeTpsFlow() {
        getView().closeTps()
    }

    override fun onContinueClicked() {
        // Only save and outstanding-payment errors retry; any other error, or none at all, goes to
        // card info.
        if (tpsError is TpsSaveError || tpsError is TpsOutstandingPaymentError) {
            getView().retryHandlingCardData()
        } else {
            getView().openStaticCardInfoPage(
                cardTitle,
                cardDescription,
                tpsWizardFlowType,
                cardData)
        }
    }

    override fun onCancelClicked() {
        getView().showCancelAlertDialog()
    }

    override fun updateErrorText() {
        // A null error is looked up as TpsNetworkError.GENERAL; an error with no registered
        // provider yields a null title and description.
        val errorInfo =
            ErrorProviderRegistry.providers.getOrElse(tpsError ?: TpsNetworkError.GENERAL) { null }
        getView().handleErrorTitle(errorInfo?.getError()?.title)
        // A description set through setErrorDescription wins over the provider's; the title always
        // comes from the provider.
        getView().handleErrorDescription(errorDescription ?: errorInfo?.getError()?.description)
    }

    override fun setErrorDescription(errorDescription: String?) {
        this.errorDescription = errorDescription
    }
}
