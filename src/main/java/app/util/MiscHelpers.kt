package app.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.dranotix.malls.commons.ui_components.MafToolbar

/**
 * Binding helpers of the generated binding classes.
 */

/**
 * Loads url into target, showing placeholder while it loads and fallbackRes when the url is
 * missing or fails. The first view is the one the binding is attached to.
 */
fun setDrawableWithFallback(view: ImageView, @DrawableRes fallbackRes: Int, target: ImageView, url: String?, placeholder: Drawable?) {
    Glide.with(target).load(url).placeholder(placeholder).error(fallbackRes).fallback(fallbackRes).into(target)
}

/**
 * Sets the toolbar's title text from a string resource.
 */
fun setToolbarTitleFromRes(toolbar: MafToolbar, @StringRes titleRes: Int) {
    toolbar.setToolbarTitle(toolbar.context.getString(titleRes))
}

/**
 * The binding compiler's string concatenation of two values ("+" and a count).
 */
fun concatPair(first: String?, second: String?): String = "$first$second"

fun concatStringObject(string: String?, obj: Any?): String = "$string$obj"

fun addIntegerBoxed(addend: Int, result: Int): Int = addend + result

fun newBuilderWithChar(character: Char): StringBuilder = StringBuilder().append(character)
