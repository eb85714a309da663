/*
 * Label view that inflates a tag layout into itself and offers text and tint setters for its
 * single text view. Each constructor inflates first, so both setters act on the inflated text
 * view. Both setters leave the view unchanged when given null.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import app.databinding2.TextBinding as LayoutTagViewBinding

class MafTagView: ConstraintLayout {

    var binding: LayoutTagViewBinding? =  null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    fun inflateBinding() {
        // Attaches the layout to this view and casts to the aliased TextBinding type; a layout
        // with a different binding makes the cast throw.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_tag_view,
            this, true
        ) as LayoutTagViewBinding
    }

    fun setProductTag(tag: String?) {
        if (tag != null) {
            binding?.textView?.text = tag
        }
    }

    /**
     * Tints the text view's existing background drawable with SRC_ATOP, so the drawable's shape
     * and transparency stay while its color becomes the given one. With no background, nothing is
     * tinted.
     */
    fun setTagBackgroundColor(@ColorInt color: Int?) {
        if (color != null) {
            // BlendModeColorFilter exists only from API 29 (Q); older devices take the PorterDuff
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding?.textView?.background?.colorFilter = BlendModeColorFilter(
                    color,
                    BlendMode.SRC_ATOP
                )
            } else {
                binding?.textView?.background?.setColorFilter(
                    color, PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }
}
