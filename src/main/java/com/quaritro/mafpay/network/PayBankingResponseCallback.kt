/*
 * Serializable listener for a payment flow that ends with a payload-free completion, an error or a
 * close.
 */
package com.quaritro.mafpay.network

import com.quaritro.mafpay.data.exception.MafPayError

import java.io.Serializable

interface PayBankingResponseCallback : Serializable {
    fun onComplete()

    fun onError(error: MafPayError)

    fun onClose()
}
