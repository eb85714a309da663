package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import app.databinding2.ToolbarBindingBase as LayoutToolbar2Binding

/**
 * Wraps the toolbar layout so callers get its Toolbar and can set its title text.
 */
class MafToolbar : ConstraintLayout {
    var binding: LayoutToolbar2Binding? =  null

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

    /**
     * attachToRoot is true, so the toolbar layout is added under this view. Every constructor runs
     * this, so binding is set after construction.
     */
    fun inflateBinding() {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_toolbar2,
            this, true
        ) as LayoutToolbar2Binding
        // The inner Toolbar has the same id (toolbar) as this view in most screens: its saved state
        // would be handed back to this view when a screen returns from the back stack.
        binding?.toolbar?.isSaveEnabled = false
    }

    /**
     * Returns the inflated Toolbar from the binding.
     */
    fun getToolBar(): Toolbar? {
        return binding?.toolbar
    }

    fun setToolbarTitle(title:String?) {
        binding?.titleText?.text = title
    }
}
