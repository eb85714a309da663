/*
 * Creates the full-size WebView for Tabby checkout. It enables JavaScript, file access and DOM
 * storage, and registers JsBridge so page scripts can reach the result listener. It then attaches
 * the given chrome client and a key listener and starts loading the URL at once.
 */
package tabby.ui.webview

import ai.tabby.android.data.TabbyResult
import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Initializing Webview with all essential parameters
 */
@SuppressLint("SetJavaScriptEnabled")
internal class WebViewFactory(
    private val listener: (TabbyResult) -> Unit,
    private val chromeClient: WebChromeClient,
    private val url: String,
) : (Context) -> WebView {

    private companion object {
        /**
         * Page scripts reach the bridge as window.tabbyMobileSDK.postMessage, so this name must
         * match what the page calls.
         */
        private const val WEB_BRIDGE_IDENTIFIER = "tabbyMobileSDK"
    }

    override fun invoke(context: Context): WebView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
        }
        addJavascriptInterface(JsBridge(listener), WEB_BRIDGE_IDENTIFIER)
        webViewClient = WebViewClient()
        webChromeClient = chromeClient
        setOnKeyListener(WebViewKeyListener(this))
        loadUrl(url)
    }
}
