/*
 * Span that swaps in a given Typeface but keeps the bold or italic look of the text under it. Both
 * overrides run identical steps, so measuring and drawing agree: any style the paint's current
 * typeface has but the new one lacks is faked on the paint.
 */
package app.tabs

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val type: Typeface
) : TypefaceSpan(family) {

    companion object {}

    override fun updateMeasureState(paint: TextPaint) {
        val oldStyle = paint.typeface?.style ?: 0
        val oldFakeStyle = type.style.inv()
        // E.g. old BOLD_ITALIC (3) with a BOLD type: 3 and the inverse of 1 gives 2, so only
        // italic is faked by skewing.
        val need = oldStyle and oldFakeStyle

        if ((need and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }

        if ((need and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = type
    }

    override fun updateDrawState(ds: TextPaint) {
        val oldStyle = ds.typeface?.style ?: 0
        val oldFakeStyle = type.style.inv()
        val need = oldStyle and oldFakeStyle

        if ((need and Typeface.BOLD) != 0) {
            ds.isFakeBoldText = true
        }

        if ((need and Typeface.ITALIC) != 0) {
            ds.textSkewX = -0.25f
        }

        ds.typeface = type
    }
}
