package app.parking

import ai.tabby.android.data.TabbyResult
import android.webkit.WebChromeClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import tabby.ui.webview.UrlLoader
import tabby.ui.webview.WebViewFactory

/**
 * Holds the Compose form of Tabby's checkout web view that tabby.ui.webview.TabbyWebViewComposable calls.
 */
object SmartParkingFragment {

    /**
     * Tabby's checkout page in the WebView that WebViewFactory builds; a new url is loaded into it.
     */
    @Composable
    fun TabbyWebView(url: String, chromeClient: WebChromeClient, onResult: (TabbyResult) -> Unit) {
        AndroidView(factory = WebViewFactory(onResult, chromeClient, url), update = UrlLoader(url))
    }
}
