/*
 * Hosts a Tamara checkout in a WebView and turns its navigation into one broadcast result. Callers
 * launch it through start with a TamaraPayment extra. onCreate injects the view model, enables
 * JavaScript and loads the payment URL unless a saved WebView state is restored. Each page start
 * is checked for URL substrings, and sendResult broadcasts on TamaraPaymentHandler's filter with
 * the key as a true extra, then finishes.
 */
package com.quaritro.mafpay.presentation.tamara

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quaritro.mafpay.R
import com.quaritro.mafpay.di.DaggerInjector
import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.handlers.TamaraPaymentHandler
import com.quaritro.mafpay.presentation.BaseActivity
import javax.inject.Inject

/**
 * Tamara checkout page. Broadcasts "COMPLETE" when the page reaches a success URL, "CLOSED" on a
 * cancel or failure URL or on back.
 */
class TamaraCheckOutActivity : BaseActivity() {

    companion object {
        private const val ARGUMENT_PAYMENT = "ARGUMENT_PAYMENT"

        fun start(context: Context?, tamaraPayment: TamaraPayment) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, TamaraCheckOutActivity::class.java).putExtra(ARGUMENT_PAYMENT, tamaraPayment))
        }
    }

    @Inject
    lateinit var viewModel: TamaraViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is already set when the base class's
        // onCreate runs.
        DaggerInjector.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_webview)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                when {
                    // This check comes first, so a URL such as ".../success?fail=0" reports
                    // COMPLETE, not CLOSED.
                    url?.contains("success") == true -> sendResult("COMPLETE")
                    url?.contains("cancel") == true || url?.contains("fail") == true -> sendResult("CLOSED")
                }
            }
        }
        // restoreState returns null when nothing could be restored, so the URL loads on first
        // launch or when the bundle held no WebView history.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            // With no payment or a null url, the page stays blank.
            intent.getParcelableExtra<TamaraPayment>(ARGUMENT_PAYMENT)?.url?.let { webView.loadUrl(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<WebView>(R.id.webView)?.saveState(outState)
    }

    private fun sendResult(key: String) {
        sendBroadcast(Intent(TamaraPaymentHandler.TAMARA_INTENT_FILTER).putExtra(key, true))
        finish()
    }

    /**
     * Back never steps through the page history and always reports CLOSED.
     */
    override fun onBackPressed() {
        sendResult("CLOSED")
    }
}
