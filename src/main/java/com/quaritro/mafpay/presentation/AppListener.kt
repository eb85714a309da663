package com.quaritro.mafpay.presentation

import android.webkit.JavascriptInterface

class AppListener (var callback: (String) -> Unit)  {
    /**
     * Only methods with this annotation can be called from page JavaScript through the bridge.
     */
    @JavascriptInterface
    fun receiveMessage(response: String) {
        callback.invoke(response)
    }
}
