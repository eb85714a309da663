/*
 * Icon-and-title control that forwards taps to one listener. Inflation wires both the icon button
 * and the root layout to this view's onClick, which passes the tapped view to the listener's
 * onItemLongClick. setOnViewClick or the public listener field installs that listener, and clicks
 * before one is set are dropped.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.databinding.LayoutTeritaryButtonBinding
import app.mall.ui.OnItemLongClickListener

class MafTertiaryButton: ConstraintLayout,
    View.OnClickListener {
    var binding: LayoutTeritaryButtonBinding? =  null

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
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_teritary_button,
            this, true
        ) as LayoutTeritaryButtonBinding

        // Both children share this view as their click handler, so a tap on either reaches
        // onClick.
        binding?.iconButton?.setOnClickListener(this)
        binding?.rootLayout?.setOnClickListener(this)
    }

    var listener: OnItemLongClickListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            // Only these two ids are forwarded; any other view routed here is ignored.
            R.id.buttonIconOnly, R.id.layoutRoot -> {
                listener?.onItemLongClick(v)
            }
        }
    }

    fun setIcon(icon: Drawable?) {
        binding?.iconButton?.setIcon(icon)
    }

    fun setOnViewClick(listener: OnItemLongClickListener) {
        this.listener = listener
    }

    /**
     * A null title clears the text.
     */
    fun setTitle(text: String?) {
        binding?.titleText?.text = text
    }
}
