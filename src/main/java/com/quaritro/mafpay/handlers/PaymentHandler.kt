/*
 * Base for handlers that start a screen and wait for a single broadcast result. The init block
 * registers a receiver for the subclass's INTENT_FILTER. That receiver hands the matching intent
 * to onResultReceived and then unregisters itself, so one instance reports at most one result.
 * Callers then invoke execute to start the flow.
 */
package com.quaritro.mafpay.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat

abstract class PaymentHandler(private val context: Context?) {
    private var internalReceiver: BroadcastReceiver? = null
    abstract fun execute()
    abstract fun onResultReceived(context: Context, intent: Intent)
    abstract val INTENT_FILTER: String



    private fun startInternalReceiverToGetResult() {
        internalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onResultReceived( context,intent)
                removeInternalReceiver(context)
            }
        }

        // INTENT_FILTER is read during the base init, before subclass properties are set, so an
        // override must not depend on constructor state.
        val filter = IntentFilter(INTENT_FILTER)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED means only broadcasts sent from within this app reach the
            // receiver.
            context?.registerReceiver(internalReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Below API 33 ContextCompat keeps it to this app's broadcasts through the app's own signature permission.
            context?.let { ContextCompat.registerReceiver(it, internalReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }
    }

    /**
     * Does nothing when no context is available.
     */
    internal fun removeInternalReceiver(context: Context?) {
        if (internalReceiver != null && context != null) {
            context.unregisterReceiver(internalReceiver)
        }
    }
    init {
        startInternalReceiverToGetResult()
    }

}
