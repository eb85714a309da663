package com.quaritro.mafpay.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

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

        val filter = IntentFilter(INTENT_FILTER)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(internalReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(internalReceiver, filter)
        }
    }

    internal fun removeInternalReceiver(context: Context?) {
        if (internalReceiver != null && context != null) {
            context.unregisterReceiver(internalReceiver)
        }
    }
    init {
        startInternalReceiverToGetResult()
    }

}
