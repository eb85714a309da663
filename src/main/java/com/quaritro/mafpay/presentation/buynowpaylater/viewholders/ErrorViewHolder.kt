/*
 * Wraps an optional error layout, hidden on creation, with show and hide toggles and setters for
 * the text, font, color and size of its title and description. Every access uses safe calls, so a
 * null errorView, or a layout without either TextView, makes the calls do nothing instead of
 * throwing.
 */
package com.quaritro.mafpay.presentation.buynowpaylater.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quaritro.mafpay.R
import com.quaritro.mafpay.utils.extensions.setFontFamily

class ErrorViewHolder(val errorView: View?) {

    /**
     * Both lookups run once at construction, so views placed into errorView later are never picked
     * up.
     */
    private var tvErrorTitle: TextView? = errorView?.findViewById(R.id.tvErrorTitle)
    private var tvErrorDescription: TextView? = errorView?.findViewById(R.id.tvErrorDescription)

    init {
        errorView?.isVisible = false
    }

    fun showErrorView() {
        errorView?.isVisible = true
    }

    fun hideErrorView() {
        errorView?.isVisible = false
    }


    fun setErrorTitleText(title: String?) {
        tvErrorTitle?.text = title
    }


    fun setErrorTitleTypeFace(fontFamily: Int) {
        tvErrorTitle?.setFontFamily(fontFamily)
    }


    fun setErrorTitleTextColor(color: Int) {
        tvErrorTitle?.setTextColor(color)
    }


    fun setErrorTitleTextSize(textSize: Float) {
        // The size is read as raw pixels, not sp, so 24f means 24 px whatever the user's font
        // scale is.
        tvErrorTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setErrorDescriptionText(title: String?) {
        tvErrorDescription?.text = title
    }


    fun setErrorDescriptionTypeFace(fontFamily: Int) {
        tvErrorDescription?.setFontFamily(fontFamily)
    }


    fun setErrorDescriptionTextColor(color: Int) {
        tvErrorDescription?.setTextColor(color)
    }


    fun setErrorDescriptionTextSize(textSize: Float) {

        tvErrorDescription?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
