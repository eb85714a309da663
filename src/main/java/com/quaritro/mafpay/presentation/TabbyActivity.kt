package com.quaritro.mafpay.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quaritro.mafpay.domain.model.TabbySession
import com.quaritro.mafpay.handlers.TabbyHandler
import com.quaritro.mafpay.views.model.Tabby

/**
 * Host of the Tabby checkout for a session. Tabby's checkout SDK is not part of this build, so
 * the screen can only be closed: it broadcasts "CLOSED" with the session's Tabby on back.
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
    }

    override fun onBackPressed() {
        sendBroadcast(Intent(TabbyHandler.TABBY_INTENT_FILTER).putExtra("CLOSED", Tabby(session?.tabbySessionId.orEmpty())))
        super.onBackPressed()
    }
}
