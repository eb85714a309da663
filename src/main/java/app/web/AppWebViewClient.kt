/*
 * Hides the WebViewActivity progress bar when a page finishes or fails, and routes each clicked
 * URL. Any URL containing an ExternalSchemes entry opens another app by intent, and the rest load
 * in this WebView with the bar shown.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranotix.malls.commons.activities.WebViewActivity

class AppWebViewClient(private val activity: WebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.progressBar?.visibility = View.GONE
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        activity.progressBar?.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()

        // Uses contains, so a fragment matches anywhere in the URL, not only at its start.
        val isExternalUrl = app.web.ExternalSchemes.schemes.any { url.contains(it) }

        if (isExternalUrl) {
            when {
                // mailto opens a compose screen and tel opens the dialer, while Play Store and
                // whatsapp links fall through to ACTION_VIEW.
                url.startsWith("mailto:") -> activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                url.startsWith("tel:") -> activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else {
            activity.progressBar?.visibility = View.VISIBLE
            view?.loadUrl(url)
        }
        // Returns true in both branches, so the WebView never loads a request by itself.
        return true
    }
}
