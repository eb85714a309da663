/*
 * Renders its text as a white underlined link; a tap opens an installments promo page for the
 * given price and currency inside an in-app web view activity.
 */
package app.ui.text

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Clickable span that opens the installments promo page in the web view screen.
 */
class InstallmentsSpan(val price: Double?, val currency: String, val textView: TextView) : ClickableSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = true
        textPaint.color = Color.WHITE
    }

    override fun onClick(view: View) {
        // A null price appears as the literal text null in the query string.
        val url = "https://checkout.tabby.ai/promos/product-page/installments/en/?price=$price&currency=${currency}&source=sdk"

        val intent = Intent()
        // The activity is named by string and resolved within the text view context's package.
        intent.setClassName(textView.context, "com.landerel.maf.screens.webview.WebViewActivity")
        intent.putExtra("EXTRA_WEBVIEW_URL", url)
        intent.putExtra("EXTRA_WEBVIEW_TITLE", "")
        textView.context.startActivity(intent)
    }
}
