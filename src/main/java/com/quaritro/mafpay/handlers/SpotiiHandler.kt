/*
 * Opens the Spotii checkout for a token and relays its outcome to a CheckoutCallback. It is not
 * built on PaymentHandler and manages its own receiver. The init block registers the receiver for
 * SPOTTI_INTENT_FILTER as soon as the object exists. execute then builds the checkout URL and
 * starts SpottiCheckOutActivity. The first matching broadcast becomes onComplete, onClose or
 * onError, and after that the receiver unregisters itself.
 */
package com.quaritro.mafpay.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.SpotiiAvailability
import com.quaritro.mafpay.network.CheckoutCallback
import com.quaritro.mafpay.presentation.spotti.SpottiCheckOutActivity

class SpotiiHandler(
    val context: Context?,
    val environment: Environment?,
    var spotiiAvailability: SpotiiAvailability,
    var callback: CheckoutCallback<Boolean>?
) {
    private var internalReceiver: BroadcastReceiver? = null

    fun execute() {
        // Only Environment.PRODUCTION selects PRODUCTION_URL; every other value, including null,
        // selects SANDBOX_URL. The token is appended unchanged, so token abc gives the sandbox
        // address ending in ?token=abc.
        val url =
            if (environment == Environment.PRODUCTION) StringBuilder(
                PRODUCTION_URL
            ).append(
                spotiiAvailability.checkoutToken
            )
                .toString() else StringBuilder(SANDBOX_URL).append(spotiiAvailability.checkoutToken)
        .toString()
        // The checkout id and token are also passed on separately, alongside the built URL.
        SpottiCheckOutActivity.start(
            context, url, spotiiAvailability.checkoutId, spotiiAvailability.checkoutToken
        )
    }

    private fun startInternalReceiverToGetResult() {
        internalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == SPOTTI_INTENT_FILTER) {
                    // The flags are tested in the order COMPLETE, CLOSED, ERROR, so only the first
                    // one present is reported. A broadcast carrying none of them calls nothing but
                    // still unregisters the receiver.
                    if (intent.getBooleanExtra("COMPLETE", false)) {

                        callback?.onComplete(true)
                    } else if (intent.getBooleanExtra("CLOSED", false)) {
                        callback?.onClose()
                    } else if (intent.getSerializableExtra("ERROR") != null) {
                        // The ERROR extra is assumed to be a MafPayError; any other Serializable
                        // type makes this cast throw.
                        callback?.onError(intent.getSerializableExtra("ERROR") as MafPayError)
                    }
                }
                // The receiver is removed after any broadcast, so a new SpotiiHandler is needed
                // for another checkout.
                removeInternalReceiver(context)
            }
        }

        val filter = IntentFilter(SPOTTI_INTENT_FILTER)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Not exported, so only this app's own broadcasts are delivered.
            context?.registerReceiver(internalReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Below API 33 ContextCompat keeps it to this app's broadcasts through the app's own signature permission.
            context?.let { ContextCompat.registerReceiver(it, internalReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }
    }

    /**
     * Skipped when context is null, in which case the receiver was never registered either.
     */
    private fun removeInternalReceiver(context: Context?) {
        if (internalReceiver != null && context != null) {
            context.unregisterReceiver(internalReceiver)
        }
    }

    /**
     * Registering at construction, before execute can be called, keeps the result broadcast from
     * arriving before a receiver exists.
     */
    init {
        startInternalReceiverToGetResult()
    }

    companion object {
        /**
         * Intent filter used to register the internal receiver.
         * This receiver receives results like success and failure.
         */

        const val SPOTTI_INTENT_FILTER = "com.quaritro.mafpay.webview.spotti"
        const val PRODUCTION_URL   = "https://spotii.me/checkout/?token="
        const val SANDBOX_URL  = "https://sandbox.spotii.me/checkout/?token="

    }

}
