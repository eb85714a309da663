package app.common.util.ui

import android.os.Handler
import android.os.Looper

/**
 * Runs UI work on the main thread: at once when already there, otherwise posted to it.
 */
object UiUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun uiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
