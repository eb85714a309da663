/*
 * Web view presenter state: an optional url, a title and a base url, tied to a WebView view.
 */
package app.webview

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.webview.WebView

interface WebViewContract : BackStackAware<WebView> {
    var url: String?
    var title: String
    var baseUrl: String
}
