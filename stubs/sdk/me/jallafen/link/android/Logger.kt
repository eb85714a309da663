// Stand-in for the Lean "link" SDK's own logger (me.jallafen.link.android.Logger, not served): the calls the copied
// LeanMainActivity makes, written to the Android log; info lines only while showLogs is set.
package me.jallafen.link.android

import android.util.Log

object Logger {
    @JvmStatic
    var showLogs = false

    fun info(message: String) {
        if (showLogs) Log.i("LeanSDK", message)
    }

    fun devInfo(message: String) {
        Log.d("LeanSDK", message)
    }

    fun error(tag: String, message: String) {
        Log.e("LeanSDK", "$tag: $message")
    }

    fun devError(message: String, error: Throwable) {
        Log.e("LeanSDK", message, error)
    }
}
