package app.common.android.util

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread's queue; the block runs later even when called on the main thread.
 */
object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    fun run(block: () -> Unit) {
        handler.post(block)
    }
}
