package tabby.ui.webview

import ai.tabby.android.data.TabbyResult
import android.webkit.WebChromeClient
import androidx.compose.runtime.Composable
import app.parking.SmartParkingFragment

/**
 * A single composable handling [WebView] inside Compose.
 */
@Composable
internal fun TabbyWebViewComposable(
    url: String,
    chromeClient: WebChromeClient,
    onResult: (TabbyResult) -> Unit,
) {
    // Arguments are positional, so their order must match TabbyWebView's parameters.
    SmartParkingFragment.TabbyWebView(
        url, // URL
        chromeClient, // Chrome client with all the WebChromeClient callbacks
        onResult, // Result status callback
    )
}
