/*
 * A custom snackbar content view that inflates its own layout and passes action-button taps to a
 * replaceable listener. Each of the three constructors inflates the layout into this view, casts
 * the binding, then wires the button, so binding is set before bindClickListener runs. The
 * ContentViewCallback animation hooks do nothing.
 */
package com.dranotix.malls.commons.ui_components.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.belongi.citycenter.R
import com.google.android.material.snackbar.ContentViewCallback

import app.databinding2.ProductCardBinding as LayoutSnackBarViewBinding

class SnackBarView : ConstraintLayout, ContentViewCallback {

    internal var binding: LayoutSnackBarViewBinding? = null
    /**
     * Read at each tap rather than captured, so it can be set or replaced after construction;
     * while null, taps do nothing.
     */
    var clickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context) {
        // Passing this with attach true makes this view the layout's parent; the cast fails at
        // runtime if the inflated binding is another type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_snack_bar_view,
            this, true
        ) as LayoutSnackBarViewBinding
        bindClickListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_snack_bar_view,
            this, true
        ) as LayoutSnackBarViewBinding
        bindClickListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_snack_bar_view,
            this, true
        ) as LayoutSnackBarViewBinding
        bindClickListener()
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}

    fun bindClickListener() {
        binding?.actionButton?.setOnClickListener { clickListener?.onClick(it) }
    }

    fun setImageRes(@DrawableRes imageRes: Int) {
        // INVISIBLE rather than GONE keeps the left image's space in the layout while the drawable
        // shows on the right.
        binding?.leftImage?.visibility = View.INVISIBLE
        binding?.rightImage?.visibility = View.VISIBLE
        binding?.rightImage?.setImageResource(imageRes)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
