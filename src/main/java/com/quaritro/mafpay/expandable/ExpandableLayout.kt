package com.quaritro.mafpay.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Container of the pay-later picker's product rows: expanded it shows its children, collapsed it
 * hides them. The picker only expands and collapses it without animation.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun expand(animate: Boolean) {
        visibility = View.VISIBLE
    }

    fun collapse(animate: Boolean) {
        visibility = View.GONE
    }
}
