/*
 * Declares two callbacks: one resuming with a payment id, one ending the listener.
 */
package com.quaritro.mafpay.utils

interface CallbackTabbyAppListener {
    fun resumeTabbyAuthByApi(paymentId: String)
    fun endTabbyListener()
}
