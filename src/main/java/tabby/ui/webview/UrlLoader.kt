/*
 * Loads its fixed URL into whichever WebView it is invoked with.
 */
package tabby.ui.webview

import android.webkit.WebView

internal class UrlLoader(private val url: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.loadUrl(url)
    }
}
