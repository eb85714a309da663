/*
 * Shows a web page in a full-window WebView with a close button and a loading spinner. start puts
 * the URL in the intent. onCreate binds the views, configures the WebView and loads the URL, then
 * wires the close button to finish. All link navigation stays inside the same WebView.
 */
package com.quaritro.mafpay.presentation.tabby

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import com.quaritro.mafpay.R
import com.quaritro.mafpay.presentation.BaseActivity

class TabbyWebViewActivity : BaseActivity() {

    /**
     * These are assigned in setup, so nothing may use them before onCreate has run it.
     */
    lateinit var btnClose: ImageView
    lateinit var loadingProgressBar: ProgressBar
    lateinit var webview: WebView

    private val url: String? by lazy {
        intent.getStringExtra(KEY_URL)
    }

    companion object {
        const val KEY_URL = "KEY_URL"

        fun start(context: Context, url: String) {
            val intent = Intent(context, TabbyWebViewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tabby_web_view)
        setup()
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // Setting the layout in onStart stretches the window to full width and height each time
        // the activity becomes visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initListeners() {
        btnClose.setOnClickListener {
            finish()
        }
    }

    private fun setup() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = null
        btnClose = findViewById(R.id.btnClose)
        webview = findViewById(R.id.webview)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // The tint turns the spinner black while keeping its shape.
        loadingProgressBar.indeterminateDrawable
            .setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)

        webview.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The spinner is hidden after the first finished page and is not shown again for
                // later navigations.
                loadingProgressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url)
                return true
            }

            // This runs when the client is created, before the first load, so the spinner shows
            // until onPageFinished.
            init {
                loadingProgressBar.visibility = View.VISIBLE
            }
        }
        webview.loadUrl(url)
    }

}
