// Stand-in for ai.tabby.android.internal.ui.TabbyCheckoutActivity of the Tabby Android SDK (ai.tabby:tabby-android, not
// served by the registries this build reaches): the screen that shows Tabby's checkout page (its address in the "extra.url"
// extra) in the WebView the SDK's copied internals build (tabby.ui.webview.WebViewFactory), hands the page the files it asks
// for through tabby.ui.FileChooserCallback, and finishes with the page's result through tabby.ui.ResultForwarder.
package ai.tabby.android.internal.ui

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import tabby.ui.FileChooserCallback
import tabby.ui.ResultForwarder
import tabby.ui.webview.WebViewFactory

class TabbyCheckoutActivity : ComponentActivity() {

    /** The page's pending file request, answered once by FileChooserCallback. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val fileChooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileChooserCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                filePathCallback = callback
                fileChooser.launch(params.createIntent())
                return true
            }
        }
        setContentView(WebViewFactory(ResultForwarder(this), chromeClient, intent.getStringExtra("extra.url").orEmpty()).invoke(this))
    }
}
