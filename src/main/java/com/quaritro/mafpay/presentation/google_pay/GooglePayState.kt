/*
 * Lists the three outcomes of the Google Pay sheet: Success carries the PaymentData, Error carries
 * the Status, and Canceled carries nothing.
 */
package com.quaritro.mafpay.presentation.google_pay

import com.google.android.gms.common.api.Status

import com.google.android.gms.wallet.PaymentData

sealed class GooglePayState {
    class Success(val data: PaymentData) : GooglePayState()
    class Error(val status: Status) : GooglePayState()
    object Canceled : GooglePayState()
}
