/*
 * Receives the payment outcome: parsed payment data on success, a MafPayError on failure.
 */
package com.quaritro.mafpay.samsungpay

import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.SamsungPayPayment

interface SamsungResultListener {
    fun onSuccess(samsungPayPayment: SamsungPayPayment)
    fun onFailure(mafpayError: MafPayError)
}
