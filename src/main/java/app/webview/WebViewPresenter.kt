/*
 * Presenter that holds web view state, starting with no url and an empty title and base url; view
 * binding comes from BasePresenter2.
 */
package app.webview

import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.webview.WebView

class WebViewPresenter : BasePresenter2<WebView>(), WebViewContract {
    override var url: String? = null
    override var title: String = ""
    override var baseUrl: String = ""
}
