/*
 * Starts the Tamara checkout screen and relays its result to a CheckoutCallback through an in-app
 * broadcast. Constructing the handler registers a receiver for the TAMARA_INTENT_FILTER action on
 * the given context, so the handler must exist before execute launches TamaraCheckOutActivity. The
 * first matching broadcast is mapped to onComplete(true), onClose or onError from its extras, and
 * the receiver then unregisters itself, so each handler delivers one result. With a null context
 * nothing is registered or started.
 */
package com.quaritro.mafpay.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat

import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.network.CheckoutCallback
import com.quaritro.mafpay.presentation.tamara.TamaraCheckOutActivity

class TamaraPaymentHandler(
    val context: Context?,
    val tamaraPayment: TamaraPayment,
    var callback: CheckoutCallback<Boolean>?
) {

    /**
     * Null until init builds it; the null check in startInternalReceiverToGetResult keeps one
     * handler from registering twice.
     */
    private var internalReceiver: BroadcastReceiver? = null

    init {
        startInternalReceiverToGetResult()
    }


    /**
     * A null context makes this a no-op.
     */
    private fun removeInternalReceiver(ctx: Context?) {
        ctx?.unregisterReceiver(this.internalReceiver)
    }

    private fun startInternalReceiverToGetResult() {
        if (internalReceiver == null) {
            internalReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    // Extras are checked in the order COMPLETE, CLOSED, ERROR, so a broadcast with
                    // both COMPLETE and CLOSED true reports only completion, and one carrying none
                    // of them reaches no callback.
                    if (intent.action == TAMARA_INTENT_FILTER) {
                        if (intent.getBooleanExtra(
                                "COMPLETE",
                                false
                            )
                        ) {
                            callback?.onComplete(true)
                        } else if (intent.getBooleanExtra(
                                "CLOSED",
                                false
                            )
                        ) {
                            callback?.onClose()
                        } else if (intent.getSerializableExtra("ERROR") != null) {
                            callback?.onError(intent.getSerializableExtra("ERROR") as MafPayError)
                        }
                    }
                    // Unregisters after any delivered broadcast, even one that matched no extra,
                    // so later results for this handler are never received.
                    removeInternalReceiver(ctx)
                }
            }
            if (internalReceiver!!.isInitialStickyBroadcast) {
                removeInternalReceiver(context)
            }
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app; below API 33, where
            // no export flag can be passed, ContextCompat does it with the app's own signature permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.registerReceiver(
                    internalReceiver,
                    IntentFilter(TAMARA_INTENT_FILTER),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context?.let {
                    ContextCompat.registerReceiver(
                        it,
                        internalReceiver,
                        IntentFilter(TAMARA_INTENT_FILTER),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }
        }
    }

    fun execute() {
        TamaraCheckOutActivity.start(
            context,
            tamaraPayment
        )
    }

    companion object {
        /**
         * The result broadcast must carry exactly this action to pass the receiver's filter.
         */
        const val TAMARA_INTENT_FILTER = "com.quaritro.mafpay.handlers.TamaraPaymentHandler"
        const val TAMARA_STATUS = "created"
    }
}
