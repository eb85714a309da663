/*
 * Loads a generated HTML page into a WebView that posts the access token as threeDSMethodData to
 * the given URL inside an iframe. It then calls the callback once, four seconds after the first
 * page finish or load error. All the work starts in init, so constructing the object is enough to
 * begin, and the WebView is never added to a layout here. delayer and the scheduled flag give the
 * finish path and the error path one shared delayed run, which destroys the WebView before calling
 * back.
 */
package com.quaritro.mafpay.domain.factory

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class HandleWebView(
    val context: Context,
    val url: String,
    val accessToken: String,
    val callback: () -> Unit
) {

    private val webView = WebView(context)

    private var scheduled = false

    init {
        with(webView.settings) {
            // Needed for the inline script that submits the form; without it the POST is never
            // sent.
            javaScriptEnabled = true
            setJavaScriptCanOpenWindowsAutomatically(true)
        }
        @Suppress("DEPRECATION")
        webView.settings?.pluginState = WebSettings.PluginState.ON

        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                delayer()
            }

            // Errors also schedule callback, so the flow goes on even when the method URL cannot
            // load. Only the first finished page or error schedules the call.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                delayer()
            }
        }
        // Passing the page base64-encoded with the "base64" encoding argument keeps characters
        // such as % or # in the markup from being read as URL syntax by loadData.
        webView.loadData(Base64.encodeToString(getStepUrl(url, accessToken).toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
    }

    // Builds a page that auto-submits the 3DS method data to the given URL inside a hidden iframe
    private fun getStepUrl(url: String, acsToken: String) =
        "<div id=\"initiate3dsSimpleRedirect\" xmlns=\"http://www.w3.org/1999/html\">" +
                " <iframe id=\"methodFrame\" name=\"methodFrame\" height=\"100\" width=\"200\" > </iframe>" +
                " <form id =\"initiate3dsSimpleRedirectForm\" method=\"POST\"" +
                " action=\"" + TextUtils.htmlEncode(url) + "\" target=\"methodFrame\"> " +
                "<input type=\"hidden\" name=\"threeDSMethodData\" value=\"" + TextUtils.htmlEncode(acsToken) + "\" />" +
                " </form> <script id=\"initiate-authentication-script\">" +
                " var e=document.getElementById(\"initiate3dsSimpleRedirectForm\");" +
                " if (e) { e.submit(); if (e.parentNode !== null) {" +
                " e.parentNode.removeChild(e); } } </script> </div>"

    fun delayer() {
        if (scheduled) return
        scheduled = true
        // Handler() uses the looper of the calling thread, which for WebViewClient callbacks is
        // the UI thread; a page finishing at time t runs this block at t + 4 s.
        Handler().postDelayed({
            webView.destroy()
            callback()
        }, 4000)
    }
}
