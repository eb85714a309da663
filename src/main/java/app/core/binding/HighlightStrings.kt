package app.core.binding

import android.widget.TextView

/**
 * Makes each of texts inside this view's text a tappable link, optionally coloured and bold,
 * underlined by default; a tap hands the tapped text to onClickText.
 */
fun TextView.setHighlightStrings(
    texts: ArrayList<String>,
    color: Int? = null,
    isBold: Boolean = false,
    isUnderline: Boolean = true,
    onClickText: (String) -> Unit
) = ViewBindingAdaptersKt.setClickableTexts(this, texts, color, isUnderline, isBold, onClickText)
