/*
 * Declares the callbacks a Google Pay flow reports to: one for success, one for an error that may
 * be null, and one for cancellation.
 */
package com.quaritro.mafpay.presentation.google_pay

import com.quaritro.mafpay.data.exception.MafPayError

import java.io.Serializable

interface GooglePayResultCallback : Serializable {
    fun onSuccess()
    fun onError(error: MafPayError?)
    fun onCanceled()
}
