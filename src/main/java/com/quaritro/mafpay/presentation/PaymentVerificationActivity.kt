/*
 * Hosts a WebView for payment verification that loads either a URL or a string of HTML markup
 * passed in through start. After each page finishes, the view model's JavaScript listener runs in
 * the page. The page reports back by calling receiveMessage on the injected Android object. As
 * each navigation starts, the view model inspects the URL, and it also receives connection errors
 * and cancellation. Its success and failure events end in setResult, which broadcasts the outcome
 * within this app and finishes the activity.
 */
package com.quaritro.mafpay.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quaritro.mafpay.R
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.di.DaggerInjector
import com.quaritro.mafpay.utils.observeEvent
import javax.inject.Inject

class PaymentVerificationActivity : BaseActivity() {

    companion object {
        const val KEY_VALUES = "KEY_VALUES"
        const val KEY_SUCCESS = "SUCCESS"
        const val KEY_FAILURE = "FAILURE"

        private const val ARGUMENT_URL = "URL"
        private const val FROM_PAYMENT = "FROM_PAYMENT"

        /**
         * The url may be a web address or raw HTML markup; setupViews asks the view model which it
         * is. A null context starts nothing.
         */
        fun start(context: Context?, url: String, fromPayment:Boolean) {
            val intent = Intent(context, PaymentVerificationActivity::class.java)
            val props = Bundle()
            props.putString(ARGUMENT_URL, url)
            props.putBoolean(FROM_PAYMENT, fromPayment)
            intent.putExtras(props)
            context?.startActivity(intent)
        }
    }

    private val url: String? by lazy {
        intent.extras?.getString(ARGUMENT_URL)
    }

    /**
     * Null when the intent has no extras; onCreate treats that as false.
     */
    private val isFromPayment: Boolean? by lazy {
        intent.extras?.getBoolean(FROM_PAYMENT, false)
    }
    @Inject
    lateinit var viewModel: PaymentVerificationViewModel

    private fun observeEvents() {
        viewModel.onResponseFound.observeEvent(this) {
            setResult(it)
        }

        viewModel.onResponseFailure.observeEvent(this) {
            setResult(throwable = it)
        }
    }

    /**
     * The event observers call this with one of the two arguments. A success must be a HashMap of
     * strings, sent under KEY_VALUES with KEY_SUCCESS set to true. A failure is sent only as the
     * error under KEY_FAILURE.
     */
    private fun setResult(success: Any? = null, throwable: MafPayError? = null) {
        val intent = Intent("com.quaritro.mafpay.webview.verification")
        // Restricting the broadcast to this package keeps the result from reaching receivers in
        // other apps.
        intent.setPackage(packageName)
        if (success != null) {
            intent.putExtra(KEY_SUCCESS, true)
            @Suppress("UNCHECKED_CAST")
            intent.putExtra(KEY_VALUES, success as HashMap<String, String>)
        }

        if (throwable != null) {
            intent.putExtra(KEY_FAILURE, throwable)
        }
        sendBroadcast(intent)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews(savedInstanceState: Bundle?) {

        findViewById<WebView>(R.id.webView)?.apply {
            settings?.javaScriptEnabled = true
        }
        findViewById<WebView>(R.id.webView)?.apply {
            settings?.builtInZoomControls = true
        }

        findViewById<WebView>(R.id.webView)?.webViewClient = webViewClient()
        findViewById<WebView>(R.id.webView)?.settings?.pluginState = WebSettings.PluginState.ON
        findViewById<WebView>(R.id.webView)?.webChromeClient = WebChromeClient()
        // Exposed to the page as the global "Android" object; receiveMessage forwards to the view
        // model the messages from the page's own origin (a page given as markup has none to check).
        findViewById<WebView>(R.id.webView)?.addJavascriptInterface(
            AppListener{ response, origin ->
                if (viewModel.isContainsHtmlTags(url ?: "") || origin == Uri.parse(url).let { "${it.scheme}://${it.authority}" })
                    viewModel.handleResponseFromListener(response)
            },
            "Android"
        )

        // restoreState returns null when nothing could be restored, so the content is loaded
        // afresh on first creation or after a failed restore.
        if (savedInstanceState == null || findViewById<WebView>(R.id.webView)?.restoreState(savedInstanceState) == null) {
            if (viewModel.isContainsHtmlTags(url ?: ""))
                // Base64 encoding keeps characters such as # and % in the markup from being read
                // as URL syntax by loadData.
                findViewById<WebView>(R.id.webView)?.loadData(
                    Base64.encodeToString((url ?: "").toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8",
                    "base64"
                )
            else
                findViewById<WebView>(R.id.webView)?.loadUrl(url)
        }
    }

    private fun webViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.apply {
                    // Runs after each finished page; the script's result is ignored.
                    evaluateJavascript(viewModel.javaScriptListener) {
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Checks the WebView's current URL, not the url argument, as each navigation
                // begins.
                val uri = Uri.parse(view?.url)
                viewModel.checkResponse(uri)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // Only connection-level failures are reported to the view model
                when (errorCode) {
                    WebViewClient.ERROR_TIMEOUT,
                    WebViewClient.ERROR_BAD_URL,
                    WebViewClient.ERROR_CONNECT,
                    WebViewClient.ERROR_IO,
                    WebViewClient.ERROR_HOST_LOOKUP -> {
                        viewModel.onWebViewReceivedError(description)
                    }
                }

                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    /**
     * Replaces the inherited back handling entirely; the screen is not finished here but left to
     * the view model's cancellation handling.
     */
    override fun onBackPressed() {
        viewModel.onVerificationCanceled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerInjector.getComponent().inject(this)
        setContentView(R.layout.layout_webview)
        viewModel.isFromPayment = isFromPayment == true
        setupViews(savedInstanceState)
        observeEvents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's history so that restoreState in setupViews can resume it after
        // recreation.
        findViewById<WebView>(R.id.webView)?.saveState(outState)
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }
}
