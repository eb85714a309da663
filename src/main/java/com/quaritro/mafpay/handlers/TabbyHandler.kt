/*
 * Checks a Tabby session and, if it is complete, opens TabbyActivity and relays the result to a
 * CallbackTabbyResult. The receiver is registered in init, before execute runs. execute first
 * requires the session id, product type and tabby id to be non-blank. If any is blank, it removes
 * the receiver and reports the matching internal error instead of starting the activity. The
 * result broadcast carries a Parcelable under COMPLETE or CLOSED, or a MafPayError under ERROR.
 * Only the first one present is reported before the receiver is removed.
 */
package com.quaritro.mafpay.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.TabbySession
import com.quaritro.mafpay.network.CallbackTabbyResult
import com.quaritro.mafpay.presentation.TabbyActivity
import com.quaritro.mafpay.views.model.Tabby

class TabbyHandler(
    val context: Context?,
    private val tabbySession: TabbySession,
    var callback: CallbackTabbyResult<Tabby>?
) {
    private var internalReceiver: BroadcastReceiver? = null

    // Returns whether the session data is complete, and the error to report when it is not.
    private fun checkIfMissingData(): Pair<Boolean, MafPayError> {
        // The checks run in this order, so a session with both its session id and its tabby id
        // blank reports the session id error.
        return when {
            tabbySession.tabbySessionId.isBlank() -> {
                false to MafPayError.createInternalError(InternalError.TABBY_SESSION_ID_IS_EMPTY)
            }
            tabbySession.tabbyProductTypes.type.isBlank() -> {
                false to MafPayError.createInternalError(InternalError.TABBY_PRODUCT_TYPE_IS_EMPTY)
            }
            tabbySession.tabbyId.isBlank() -> {
                false to MafPayError.createInternalError(InternalError.TABBY_ID_IS_EMPTY)
            }
            else -> {
                // The error paired with true is never used, because execute reads the second value
                // only when the first is false.
                true to MafPayError.ERROR_INTERNAL_ERROR
            }
        }

    }

    private fun removeInternalReceiver(context: Context?) {
        // Skipped when context is null.
        context?.unregisterReceiver(internalReceiver)
    }

    private fun startInternalReceiverToGetResult() {
        // The null check keeps a repeated call from registering a second receiver on the same
        // instance.
        if (internalReceiver == null) {
            internalReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == TABBY_INTENT_FILTER) {
                        val successData = intent.getParcelableExtra<Parcelable>(
                            "COMPLETE"
                        )
                        if (successData != null) {
                            // successData was just shown to be non-null, so the COMPLETE extra
                            // exists for the !! here.
                            callback?.onComplete(intent.extras?.getParcelable("COMPLETE")!!)
                        } else if (intent.getParcelableExtra<Parcelable>(
                                "CLOSED"
                            ) != null
                        ) {
                            // The !! holds because the CLOSED extra was found non-null in the
                            // condition above.
                            callback?.onClose(intent.extras?.getParcelable("CLOSED")!!)
                        } else if (intent.getSerializableExtra(
                                "ERROR"
                            ) != null
                        ) {
                            callback?.onError(intent.getSerializableExtra("ERROR") as MafPayError)
                        }
                    }
                    // The receiver is removed after any broadcast it receives, even one with no
                    // recognised extra, so an instance handles one result only.
                    removeInternalReceiver(context)

                }
            }
            if (internalReceiver?.isInitialStickyBroadcast == true)
                removeInternalReceiver(context)
            val filter = IntentFilter(TABBY_INTENT_FILTER)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.registerReceiver(internalReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                // Below API 33 ContextCompat keeps it to this app's broadcasts through the app's own signature permission.
                context?.let { ContextCompat.registerReceiver(it, internalReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
            }
        }
    }

    fun execute() {
        // On failure checkIfMissingData runs a second time for the error; the session is
        // unchanged, so both calls yield the same pair.
        if (!checkIfMissingData().first) {
            // The receiver is removed because no activity will be started to send a result.
            removeInternalReceiver(context)
            callback?.onError(checkIfMissingData().second)
        } else {
            TabbyActivity.start(
                context,
                tabbySession
            )
        }
    }

    init {
        startInternalReceiverToGetResult()
    }

    companion object {
        const val TABBY_INTENT_FILTER = "com.quaritro.mafpay.handlers.TabbyHandler"
        const val TABBY_STATUS = "created"

    }

}
