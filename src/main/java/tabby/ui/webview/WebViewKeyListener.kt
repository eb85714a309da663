package tabby.ui.webview

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

/**
 * Back goes back in the checkout page's own history while it has one; otherwise the key is left to the screen.
 */
internal class WebViewKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
