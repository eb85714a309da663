/*
 * Hosts a WebView that loads a 3-D Secure challenge page from the intent's URL, with a callback
 * query parameter appended. A toolbar sits above it, and its up button is handed to a back-click
 * listener. Page navigation goes through ThreeDSecureWebViewClient, and the page can reach
 * JsBridge through a JavaScript interface. The hardware back key first steps back through the
 * WebView history and leaves the activity only when no history is left.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import app.ui.binding.ToolbarWebViewBinding
import app.checkout.navigation.threedsecure.ThreeDSBackClickListener
import app.checkout.navigation.threedsecure.ThreeDSecureWebViewClient

class ThreeDSecureActivity : AppCompatActivity() {

    private lateinit var viewBinding: ToolbarWebViewBinding
    private var threeDSecureUrl: String? = null

    class JsBridge(context: Context) {
        // Called from the 3-D Secure page; the result is not handled here.
        @JavascriptInterface
        fun callback(result: String) {
        }
    }

    companion object {
        const val DEFAULT_CODE=0
    }
    val successCodes = listOf("000", "001")
    val declineCodes = listOf("700")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_three_d_secure)
        // A missing extra gives the literal text null before the query, so threeDSecureUrl is
        // never null here and the load below always runs.
        threeDSecureUrl =
            intent.getStringExtra("three_d_secure_url") + "?callback=https://www.payment-callback.example/"
        // The action bar and up button are set up only when getToolBar returns a toolbar.
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setSupportActionBar(toolBar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolBar.setNavigationOnClickListener(
                ThreeDSBackClickListener(
                    this
                )
            )
        }
        // The client is set before loadUrl, so the very first page load already goes through it.
        viewBinding.webView.webViewClient = ThreeDSecureWebViewClient(this)
        viewBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
            .addJavascriptInterface(
                JsBridge(this),
                "https://www.payment-callback.example/"
            )
        threeDSecureUrl?.let { viewBinding.webView.loadUrl(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the activity stays open while the page still has
        // history to go back through.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
