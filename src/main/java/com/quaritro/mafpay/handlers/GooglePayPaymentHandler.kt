/*
 * Opens the Google Pay screen and turns the broadcast it sends back into callback calls. The
 * PaymentHandler base registers a receiver for GOOGLE_INTENT_FILTER when this object is built.
 * execute then starts GooglePayActivity with the request data and checkout token, and
 * onResultReceived reads a canceled flag, a Base payload and a MafPayError from the result intent.
 */
package com.quaritro.mafpay.handlers

import android.content.Context
import android.content.Intent
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.presentation.google_pay.GooglePayActivity
import com.quaritro.mafpay.presentation.google_pay.GooglePayResultCallback

class GooglePayPaymentHandler(
    val context: Context?,
    var requestData: String,
    val checkoutToken: String,
    var callback: GooglePayResultCallback?
) : PaymentHandler(context) {
    override fun execute() {

        GooglePayActivity.start(context, requestData, checkoutToken)
    }

    override fun onResultReceived(context: Context, intent: Intent) {
        // The three extras are checked independently rather than as alternatives, so an intent
        // carrying more than one of them fires more than one callback.
        val canceled = intent.getBooleanExtra(KEY_CANCELED, false)
        val success = intent.getParcelableExtra<Base?>(
            KEY_SUCCESS
        )
        val error = intent.getSerializableExtra(
            KEY_FAILURE
        ) as MafPayError?
        if (canceled) {
            callback?.onCanceled()

        }

        // The Base payload is not passed on; only its presence signals success.
        success?.let { callback?.onSuccess() }

        error?.let { callback?.onError(it) }


    }

    override val INTENT_FILTER
        get() = GOOGLE_INTENT_FILTER

    companion object {
        const val GOOGLE_INTENT_FILTER = "com.quaritro.mafpay.handlers.GooglePayPaymentHandler"
        const val KEY_CANCELED = "KEY_VALUES"
        const val KEY_SUCCESS = "SUCCESS"
        const val KEY_FAILURE = "FAILURE"

    }
}
