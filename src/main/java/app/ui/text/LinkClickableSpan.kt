/*
 * Clickable span that passes its stored text to the callback when tapped and drops the default
 * underline while keeping the inherited link colour.
 */
package app.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(
    val callback: (String) -> Unit,
    val text: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback(text)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)

        textPaint.isUnderlineText = false
    }
}
