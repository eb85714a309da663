/*
 * Shows a URL passed in intent extras inside an embedded Android WebView, with a title bar and
 * back button, and sends analytics events when opened. onCreate assigns the analytics manager,
 * dialogs manager and presenter, copies the extras into the presenter, then builds the view and
 * fires events. A page load shows the loading dialog, and a finished page or a load error hides
 * it. Tapped links are either reloaded in the same web view or, when they match a known prefix,
 * handed to another app. The companion's start builds the intent carrying the extras.
 */
package com.landerel.maf.screens.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView

import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpActivity

import app.webview.UrlPrefixes
import app.webview.WebViewContract
import app.webview.WebViewPresenter
import app.di.component.AppComponent
import timber.log.Timber
import app.ui.util.setOnSafeClickListener

class WebViewActivity: BaseMvpActivity<WebView, WebViewContract>() {

    /**
     * Sends a screen_view event whose page_name is the given name.
     */
    private fun createGenericScreenTealiumView(pageName: String) {
        analyticsManager.sendTealiumEvent("screen_view", mapOf(
                Pair("page_name", pageName),
                Pair("tealium_event", "screen_view")))
    }

    /**
     * Reports the screen opening as a link click; a missing extra becomes the string "null"
     * through Kotlin's nullable toString rather than failing.
     */
    private fun createLinkClickTealiumEvent() {
        analyticsManager.sendTealiumEvent("link_click", mapOf(
                Pair("link_category", intent.getStringExtra(EXTRA_WEBVIEW_TITLE).toString()),
                Pair("link_name", intent.getStringExtra(EXTRA_WEBVIEW_URL).toString()),
                Pair("tealium_event", "link_click"),
                Pair("event_action", "link_click")
                ))
    }

    private fun createShareRewardsScreenTealiumView() {
        analyticsManager.sendTealiumEvent("share_rewards_page_view", mapOf(
                Pair("page_name", "Share Rewards Page"),
                Pair("tealium_event", "share_rewards_page_view")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if presentationComponent is not the concrete
        // AppComponent.ActivityComponentImpl; these fields are assigned before super.onCreate
        // runs.
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        dialogsManager = component.dialogsManager()
        injectedPresenter = WebViewPresenter()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // Missing URL or title extras become empty strings, while the screen name stays nullable
        // because start only adds it when one is given.
        presenter.baseUrl = intent.getStringExtra(EXTRA_WEBVIEW_URL) ?: ""
        presenter.title =  intent.getStringExtra(EXTRA_WEBVIEW_TITLE) ?: ""
        presenter.url = intent.getStringExtra(EXTRA_WEBVIEW_SCREEN_NAME)

        // Must come after the presenter assignments, because it loads presenter.baseUrl and shows
        // presenter.title.
        initView()

        createLinkClickTealiumEvent()
        // Only these four exact, case-sensitive titles add a page-view event; any other title,
        // e.g. "Help", sends only the link click.
        if (presenter.title == "SHARE Rewards") {
            createShareRewardsScreenTealiumView()
        } else if (presenter.title == "Terms & Conditions") {
            createGenericScreenTealiumView("Terms & Conditions")
        } else if (presenter.title == "Anti-Fraud Disclaimer") {
            createGenericScreenTealiumView("Anti-Fraud Disclaimer")
        } else if (presenter.title == "Privacy Center") {
            createGenericScreenTealiumView("Privacy Center")
        }
    }

    override val firebaseScreenName: Int?
        get() = null

    /**
     * Resends the screen event on every resume, but only when a screen name extra was supplied.
     */
    override fun onResume() {
        super.onResume()
        presenter.url?.let {
            sendScreenEvent(it)
        }
    }

    /**
     * Picks the intent action by scheme: "mailto:" goes to ACTION_SENDTO, "tel:" opens the dialer
     * through ACTION_DIAL, and anything else goes to ACTION_VIEW. If no app can take it, the
     * exception is logged and the user stays on the page.
     */
    private fun handleURL(url: String) {

        if (url.startsWith("mailto:")) {
            try {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            } catch (anf: ActivityNotFoundException) {
                Timber.e("Application not found")
            }
        } else if (url.startsWith("tel:")) {
            try {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } catch (anf: ActivityNotFoundException) {
                Timber.e("Application not found")
            }
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (anf: ActivityNotFoundException) {
                Timber.e("Application not found")
            }
        }
    }

    private fun initView() {

        // The loading dialog shown here is hidden by the client's onPageFinished or
        // onReceivedError; settings and the client are applied before loadUrl so the first load
        // already uses them.
        showProgress()
        initWebView()
        findViewById<android.webkit.WebView>(R.id.webView)?.loadUrl(presenter.baseUrl)
        findViewById<TextView>(R.id.textTitle)?.text = presenter.title

        findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnSafeClickListener {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        // A transparent background lets the layout behind the web view show through until the page
        // paints.
        findViewById<android.webkit.WebView>(R.id.webView)?.setBackgroundColor(0x00000000)
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.builtInZoomControls = true
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.displayZoomControls = false
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.loadWithOverviewMode = true
        // LOAD_NO_CACHE fetches every page from the network; MIXED_CONTENT_NEVER_ALLOW blocks http
        // resources on https pages.
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<android.webkit.WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        findViewById<android.webkit.WebView>(R.id.webView)?.settings?.domStorageEnabled = true

        setupWebViewClient()
    }

    private fun setupWebViewClient() {
        findViewById<android.webkit.WebView>(R.id.webView)?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                hideProgress()
            }

            override fun onReceivedError(view: android.webkit.WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                hideProgress()
            }

            // Returning true stops the WebView from navigating on its own. Links that stay in the
            // app are reloaded explicitly, with progress shown so the next onPageFinished hides
            // it.
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean {
                val stringUri: String = request?.url.toString()

                if (!shouldHandleURL(stringUri)) {
                    showProgress()
                    view?.loadUrl(stringUri)
                } else {
                    handleURL(stringUri)
                }

                return true
            }
        }
    }

    // URLs containing one of the known prefixes are handed to other apps instead of the web view.
    private fun shouldHandleURL(stringUri: String): Boolean {
        // This is a substring check, not a prefix check, so a prefix found anywhere in the URL
        // counts; with an empty prefix list, every link stays in the web view.
        for (url in UrlPrefixes.prefixes) {
            if (stringUri.contains(url)) return true
        }
        return false
    }

    companion object {
        const val EXTRA_WEBVIEW_URL = "EXTRA_WEBVIEW_URL"
        const val EXTRA_WEBVIEW_TITLE = "EXTRA_WEBVIEW_TITLE"

        const val EXTRA_WEBVIEW_SCREEN_NAME = "EXTRA_WEBVIEW_SCREEN_NAME"
        /**
         * When screenName is null the extra is left out, so onResume sends no screen event for
         * this launch.
         */
        fun start(context: Context, url: String, title: String, screenName: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_WEBVIEW_URL, url)
            intent.putExtra(EXTRA_WEBVIEW_TITLE, title)
            screenName?.let {
                intent.putExtra(EXTRA_WEBVIEW_SCREEN_NAME, it)
            }
            context.startActivity(intent)
        }
    }
}
