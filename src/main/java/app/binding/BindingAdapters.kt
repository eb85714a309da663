/*
 * Declares data binding adapters for a view's layout width and height and a TextView's font, each
 * taking an integer from the layout attribute.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

interface BindingAdapters {

    @BindingAdapter("android:layout_width")
    fun setLayoutWidth(view: View, width: Int)

    @BindingAdapter("fontFamily")
    fun setFontFamily(textView: TextView, fontId: Int)

    @BindingAdapter("android:layout_height")
    fun setLayoutHeight(view: View, height: Int)
}
