package com.dranotix.malls.commons.extensions

import android.widget.TextView
import app.core.binding.ViewBindingAdaptersKt

/**
 * Makes each of texts inside this view's text a tappable link (first occurrence, case ignored),
 * optionally coloured, underlined by default; a tap hands the tapped text to onTextClick.
 */
fun TextView.highlightTextsWithDefaults(
    texts: ArrayList<String>,
    color: Int? = null,
    underline: Boolean = true,
    onTextClick: (String) -> Unit
) = ViewBindingAdaptersKt.setClickableTexts(this, texts, color, underline, false, onTextClick)
