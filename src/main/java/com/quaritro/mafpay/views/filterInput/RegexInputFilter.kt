package com.quaritro.mafpay.views.filterInput

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Refuses an edit when the field's text after it would not match the whole [regex].
 */
class RegexInputFilter(regex: String) : InputFilter {
    private val pattern: Pattern = Pattern.compile(regex)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        return if (pattern.matcher(result).matches()) null else ""
    }
}
