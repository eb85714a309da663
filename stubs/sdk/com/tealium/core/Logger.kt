// Stand-in for com.tealium.core.Logger (Tealium Kotlin SDK, not on Maven Central): log lines go to
// the Android log.
package com.tealium.core

import android.util.Log

class Logger {
    companion object {
        @JvmStatic
        fun dev(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        @JvmStatic
        fun prod(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        @JvmStatic
        fun qa(tag: String, msg: String) {
            Log.i(tag, msg)
        }
    }
}
