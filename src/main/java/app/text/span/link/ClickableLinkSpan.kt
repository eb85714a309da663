/*
 * Span that hands its stored url to the callback on click and draws in link style, underlined only
 * when asked.
 */
package app.text.span.link

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val callback: (String) -> Unit,
    private val url: String,
    private val underlined: Boolean
) : ClickableSpan() {

    override fun onClick(view: View) = callback(url)

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // Set after super, which underlines by default, so this flag decides.
        textPaint.isUnderlineText = underlined
    }
}
