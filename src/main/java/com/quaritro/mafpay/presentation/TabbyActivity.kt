package com.quaritro.mafpay.presentation

import ai.tabby.android.data.TabbyResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import com.quaritro.mafpay.domain.model.TabbySession
import com.quaritro.mafpay.handlers.TabbyHandler
import com.quaritro.mafpay.views.model.Tabby
import tabby.ui.webview.WebViewFactory

/**
 * Host of the Tabby checkout for a session: Tabby's checkout page (the citycenter.tabby.url setting, Tabby's own
 * host by default) in the Tabby SDK's web view, whose JS bridge reports how it ended. An authorized payment is
 * broadcast as "COMPLETE", anything else (closed, expired, rejected, or back) as "CLOSED", with the session's Tabby.
 */
class TabbyActivity : BaseActivity() {

    companion object {
        private const val ARGUMENT_SESSION = "ARGUMENT_SESSION"

        fun start(context: Context?, tabbySession: TabbySession) {
            context?.startActivity(Intent(context, TabbyActivity::class.java).putExtra(ARGUMENT_SESSION, tabbySession))
        }
    }

    private val session: TabbySession? by lazy { intent.getParcelableExtra<TabbySession>(ARGUMENT_SESSION) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = System.getProperty("citycenter.tabby.url", "https://checkout.tabby.ai/") +
            "?sessionId=${session?.tabbySessionId.orEmpty()}&product=${session?.tabbyProductTypes?.type.orEmpty()}"
        setContentView(WebViewFactory({ result -> runOnUiThread { onResult(result) } }, WebChromeClient(), url)(this))
    }

    private fun onResult(result: TabbyResult) {
        val key = if (result.status == TabbyResult.Status.AUTHORIZED) "COMPLETE" else "CLOSED"
        sendBroadcast(Intent(TabbyHandler.TABBY_INTENT_FILTER).putExtra(key, Tabby(session?.tabbySessionId.orEmpty())))
        finish()
    }

    override fun onBackPressed() {
        sendBroadcast(Intent(TabbyHandler.TABBY_INTENT_FILTER).putExtra("CLOSED", Tabby(session?.tabbySessionId.orEmpty())))
        super.onBackPressed()
    }
}
