/*
 * Bridges a page's JavaScript call to receiveMessage, passing the response and its origin to the
 * supplied callback.
 */
package com.quaritro.mafpay.presentation

import android.webkit.JavascriptInterface

class AppListener (var callback: (String, String?) -> Unit)  {
    @JavascriptInterface
    fun receiveMessage(response: String, origin: String?) {
        callback.invoke(response, origin)
    }
}
