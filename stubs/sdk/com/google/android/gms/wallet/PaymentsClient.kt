// Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet, not served). There is no Google Pay
// wallet on this device: isReadyToPay answers false unless the caller has set PaymentsClient.readyToPay (a test's own
// call). loadPaymentData's task is settled by the Google Pay sheet, which AutoResolveHelper opens; the sheet's answer
// comes back as the activity result.
package com.google.android.gms.wallet

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(val environment: Int) {

    companion object {
        /** Whether the device's wallet holds a card it can pay with; false here unless set. */
        @JvmStatic
        var readyToPay = false
    }

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> = TaskCompletionSource<PaymentData>().task
}
