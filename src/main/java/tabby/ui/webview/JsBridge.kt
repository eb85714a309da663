/*
 * Receives string messages posted by page JavaScript and maps the four known keys to a TabbyResult
 * status. It passes that result to the supplied callback and drops unknown messages silently.
 */
package tabby.ui.webview

import ai.tabby.android.data.TabbyResult
import android.webkit.JavascriptInterface

internal class JsBridge {

    private companion object {
        private const val MESSAGE_KEY_AUTHORIZED = "authorized"
        private const val MESSAGE_KEY_EXPIRED = "expired"
        private const val MESSAGE_KEY_REJECTED = "rejected"
        /**
         * The page sends "close", not "closed", for the CLOSED status.
         */
        private const val MESSAGE_KEY_CLOSED = "close"
    }

    private val onResult: (TabbyResult) -> Unit

    constructor(onResult: (TabbyResult) -> Unit) {
        this.onResult = onResult
    }

    /**
     * WebView calls this on its own background thread rather than the main thread, so onResult
     * runs on that thread too.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun postMessage(msg: String) {
        when (msg) {
            MESSAGE_KEY_AUTHORIZED -> TabbyResult(TabbyResult.Status.AUTHORIZED)
            MESSAGE_KEY_EXPIRED -> TabbyResult(TabbyResult.Status.EXPIRED)
            MESSAGE_KEY_REJECTED -> TabbyResult(TabbyResult.Status.REJECTED)
            MESSAGE_KEY_CLOSED -> TabbyResult(TabbyResult.Status.CLOSED)
            else -> null
        }?.let { result ->
            onResult.invoke(result)
        }
    }
}
