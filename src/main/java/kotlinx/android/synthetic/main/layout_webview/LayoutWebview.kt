// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.layout_webview (Activity receiver).

package kotlinx.android.synthetic.main.layout_webview

import android.app.Activity
import android.webkit.WebView
import com.belongi.citycenter.R

val Activity.webView: WebView? get() = findViewById(R.id.webView)
