package app.core2

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable text span that passes its fixed link text to the callback when tapped.
 */
class LinkClickableSpan(private val onClick: (String) -> Unit, private val linkText: String) : ClickableSpan() {

    override fun onClick(view: View) = onClick.invoke(linkText)
}
