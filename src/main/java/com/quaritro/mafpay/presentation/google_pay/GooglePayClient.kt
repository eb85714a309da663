package com.quaritro.mafpay.presentation.google_pay

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.utils.Logger

/**
 * Client to interact with the Google Pay API
 */
class GooglePayClient(
    private val environment: Environment?,
    private val application: Application
) {

    /**
     * Only Environment.PRODUCTION selects the production wallet. Any other value, including null,
     * uses the test environment.
     */
    private var paymentsClient: PaymentsClient = run {
        val googlePayEnvironment = if (environment == Environment.PRODUCTION) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
        val walletOptions: Wallet.WalletOptions =
            Wallet.WalletOptions.Builder().setEnvironment(googlePayEnvironment)
                .build()
        Wallet.getPaymentsClient(application, walletOptions)
    }

    /**
     * Determine the viewer's ability to pay with a payment method supported by the
     * [PaymentsClient].
     *
     * Once a determination is made, the result is passed to [callback].
     */
    fun isGooglePayAvailable(
        request: String,
        callback: (Boolean) -> Unit
    ) {
        // The request must be valid IsReadyToPayRequest JSON. Both listeners run on the main
        // thread.
        val deferredCheck = paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request))
        deferredCheck.addOnSuccessListener(TaskExecutors.MAIN_THREAD, {
            callback(it)
        })
        deferredCheck.addOnFailureListener(TaskExecutors.MAIN_THREAD, {
            // A failure is reported as false, the same as "not ready", so callers cannot tell the
            // two apart. The exception is only logged.
            callback(false)
            Logger.e("MafPay", it.toString())
        })
    }

    /**
     * At this point, we should have a fully populated [request] ready to use with the
     * [PaymentsClient.loadPaymentData] method.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        // Returns the pending task without resolving it. The caller decides how the payment sheet
        // is shown.
        return paymentsClient.loadPaymentData(
            request
        )
    }
}
