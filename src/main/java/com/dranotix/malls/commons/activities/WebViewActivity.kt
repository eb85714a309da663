/*
 * Shows one web page under a title bar with a back button. The URL and title come from the
 * launching intent's extras. onCreate does everything in order: it inflates the layout, looks up
 * the views, configures the WebView settings and attaches the client, then loads the URL and sets
 * the title.
 */
package com.dranotix.malls.commons.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.web.AppWebViewClient
import app.web.WebViewCloseListener
import com.belongi.citycenter.R

class WebViewActivity : AppCompatActivity() {
    private var url: String? = null
    private var title: String? = null

    var progressBar: ProgressBar? = null

    private var webView: WebView? = null

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commons_web_view) // its own layout: activity_web_view is the main-app web view's
        // Either extra may be absent. A missing URL leaves the page blank, and a missing title
        // shows empty text.
        url = intent.getStringExtra("EXTRA_WEBVIEW_URL")
        title = intent.getStringExtra("EXTRA_WEBVIEW_TITLE")
        backButton = findViewById(R.id.top_bar_back)
        titleView = findViewById(R.id.web_activity_title)
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.web_view_progress_loading)
        // The bar is made visible before loading starts, and nothing in this class hides it again.
        progressBar?.visibility = View.VISIBLE
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.displayZoomControls = false
        webView?.settings?.loadWithOverviewMode = true
        // Every load fetches the page fresh instead of reading it from the cache.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;

        webView?.webViewClient = AppWebViewClient(this)

        url?.let {
            webView?.loadUrl(it)
        }
        titleView?.text = title
        backButton?.setOnClickListener(WebViewCloseListener(this))
    }

}
