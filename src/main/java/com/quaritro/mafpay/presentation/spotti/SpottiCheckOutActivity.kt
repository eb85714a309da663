/*
 * Hosts a web checkout page in a WebView and turns its progress into broadcast outcomes. start
 * packs the URL and checkout values into the intent, and onCreate injects the view model, loads
 * the page and subscribes to its result events. Each page start is handed to the view model with
 * the checkout id, and selected network errors are forwarded too. The view model's close, success
 * or failure results are broadcast under matching keys, and the activity then finishes. Back
 * presses go through the view model rather than closing the screen directly.
 */
package com.quaritro.mafpay.presentation.spotti

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quaritro.mafpay.R
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.di.DaggerInjector
import com.quaritro.mafpay.presentation.BaseActivity
import com.quaritro.mafpay.utils.observeEvent
import com.quaritro.mafpay.utils.extensions.restoreLocale
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_webview.*

class SpottiCheckOutActivity : BaseActivity() {

    companion object {
        private const val ARGUMENT_URL = "ARGUMENT_URL"
        private const val CHECKOUT_ID = "CHECKOUT_ID"
        private const val CHECKOUT_TOKEN = "CHECKOUT_TOKEN"
        const val KEY_ON_CLOSED = "CLOSED"
        const val KEY_ON_COMPLETE = "COMPLETE"
        const val KEY_ON_ERROR = "ERROR"

        /**
         * The context may be null, in which case nothing is launched. The token is stored in the
         * extras alongside the id.
         */
        fun start(context: Context?, url: String, checkoutId: String?, checkoutToken: String?) {
            val intent = Intent(context, SpottiCheckOutActivity::class.java)
            val bundle = Bundle().apply {
                putString(ARGUMENT_URL, url)
                putString(CHECKOUT_ID, checkoutId)
                putString(CHECKOUT_TOKEN, checkoutToken)
            }
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private val url: String? by lazy {
        intent.extras?.getString(ARGUMENT_URL)
    }

    // Calling toString on the nullable result turns a missing extra into the text "null" rather
    // than a null value.
    private val checkoutId: String by lazy {
        intent.extras?.getString(CHECKOUT_ID).toString()
    }

    @Inject
    lateinit var viewModel: SpotiiViewModel

    // Locale restore and injection run before super.onCreate, so the view model exists before
    // setupViews and observeEvents use it.
    override fun onCreate(savedInstanceState: Bundle?) {
        restoreLocale()
        DaggerInjector.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_webview)
        setupViews(savedInstanceState)
        observeEvents()
    }

    // Only close, success and failure results act, and every other result is ignored. Each acting
    // branch reaches finish through setResultToBroadcast.
    private fun observeEvents() {
        viewModel.result.observeEvent(this) {
            when (it) {
                SpotiiResult.onClose -> {
                    setResultToBroadcast(true, null, KEY_ON_CLOSED)
                    finish()
                }
                is SpotiiResult.onSuccess -> {
                    setResultToBroadcast(true, null, KEY_ON_COMPLETE)
                }
                is SpotiiResult.onFailure -> {
                    setResultToBroadcast(null, it.mafPayError, KEY_ON_ERROR)
                }
                else -> {
                    // Do nothing.
                }
            }
        }
    }

    // The receiver tells outcomes apart by which key holds the boolean, such as CLOSED or
    // COMPLETE, or by the error under ERROR.
    private fun setResultToBroadcast(success: Boolean?, mafPayError: MafPayError?, eventTag: String = "") {
        // Receivers must register for this exact action string to get the outcome.
        val intent = Intent("com.quaritro.mafpay.webview.spotti")
        if (success != null) {
            // With the default empty tag the boolean would go under an empty key, but every caller
            // here passes a tag.
            intent.putExtra(eventTag, success)
        }
        if (mafPayError != null) {
            intent.putExtra("ERROR", mafPayError)
        }
        sendBroadcast(intent)
        // Because of this call, every broadcast closes the checkout, which also disposes the view
        // model through the finish override.
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews(bundle: Bundle?) {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // The URL is loaded on first creation. A recreated activity restores the saved WebView
        // state instead, and loads the URL only when no state could be restored.
        if (bundle == null || webView?.restoreState(bundle) == null)
            webView?.loadUrl(url)
        webView?.webViewClient = webViewClient()
    }

    private fun webViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * On every page start, the view's current URL is parsed instead of the url parameter.
             * Each step of the flow is then checked against the stored checkout id.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val uri = Uri.parse(view?.url)
                viewModel.checkResponse(uri, checkoutId)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Only timeout, connect, bad URL, I/O and host lookup failures reach the view
                // model. Other codes get only the default handling.
                when (errorCode) {
                    ERROR_TIMEOUT,
                    ERROR_CONNECT,
                    ERROR_BAD_URL
                    , ERROR_IO,
                    ERROR_HOST_LOOKUP -> {
                        viewModel.onWebViewReceivedError(description)
                    }
                }

                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the WebView state here lets setupViews restore the page after recreation instead
        // of reloading it.
        webView?.saveState(outState)
    }

    // Every exit path, including the broadcast outcomes, ends here, so the view model is disposed
    // whenever the activity finishes.
    override fun finish() {
        super.finish()
        viewModel.dispose()
    }

    // super is not called, so back does not close the screen by itself. The activity stays open
    // until the view model emits a result that leads to finish.
    override fun onBackPressed() {
        viewModel.onCheckoutCanceled()
    }
}
