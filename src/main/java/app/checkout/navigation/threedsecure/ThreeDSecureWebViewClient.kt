/*
 * Drives the 3-D Secure page inside the activity's WebView and watches finished pages for the
 * payment return address. It turns that page's responseCode query value into the activity's result
 * and closes the activity.
 */
package app.checkout.navigation.threedsecure

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure.ThreeDSecureActivity

class ThreeDSecureWebViewClient(private val threeDSecureActivity: ThreeDSecureActivity) : WebViewClient() {
    /**
     * Every navigation is loaded into this same WebView, so the flow never hands off to an outside
     * browser.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Load errors are ignored.
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Only pages under the return prefix whose URL contains responseCode anywhere are handled, and
     * every handled case finishes the activity.
     */
    override fun onPageFinished(view: WebView?, url: String) {
        if (url.startsWith("https://www.payment-return.example/") && url.contains("responseCode")) {
            val uri = Uri.parse(url)
            // An absent query parameter becomes the text "null", which then falls to the last
            // branch unless one of the code lists holds it.
            val responseCode = uri.getQueryParameter("responseCode").toString()

            // Success is checked first, so a code found in both lists counts as success.
            if (threeDSecureActivity.successCodes.contains(responseCode)) {
                threeDSecureActivity.setResult(Activity.RESULT_OK)
                threeDSecureActivity.finish()
            } else if (threeDSecureActivity.declineCodes.contains(responseCode)) {
                threeDSecureActivity.setResult(7010)
                threeDSecureActivity.finish()
            } else {
                // The response message is added to the activity's own intent, which is then sent
                // back as the result data.
                threeDSecureActivity.intent.putExtra("paument_failed_message", uri.getQueryParameter("responseMessage").toString())
                threeDSecureActivity.setResult(334, threeDSecureActivity.intent)
                threeDSecureActivity.finish()
            }
        }
    }
}
