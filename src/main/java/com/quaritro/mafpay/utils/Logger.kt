/*
 * Gates debug and error log lines behind one process-wide flag, off until enableLogging(true) is
 * called.
 */
package com.quaritro.mafpay.utils

import android.util.Log

/** On/off switch for the SDK's log lines. */
object Logger {
    private var enabled = false

    @JvmStatic
    fun enableLogging(enable: Boolean) {
        enabled = enable
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        if (enabled) Log.e(tag, message)
    }
}
