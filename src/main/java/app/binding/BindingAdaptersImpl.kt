/*
 * Applies bound values to views: sizes are written into the existing layout params and a relayout
 * is requested, and fonts are loaded from a resource id.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

class BindingAdaptersImpl : BindingAdapters {

    override fun setLayoutWidth(view: View, width: Int) {

        view.layoutParams.width = width
        view.requestLayout()
    }

    override fun setFontFamily(textView: TextView, fontId: Int) {

        textView.typeface = ResourcesCompat.getFont(textView.context, fontId)
    }

    override fun setLayoutHeight(view: View, height: Int) {

        view.layoutParams.height = height
        view.requestLayout()
    }
}
