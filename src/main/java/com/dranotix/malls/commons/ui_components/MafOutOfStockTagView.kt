/*
 * A ConstraintLayout that inflates an out-of-stock tag layout into itself on any constructor and
 * shows a text label on its titleText.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.TitleBindingBase
import com.belongi.citycenter.R

class MafOutOfStockTagView : ConstraintLayout {
    private var binding: TitleBindingBase? = null

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, and the binding is kept so setProductTag can write
        // to it later.
        binding =  DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_out_of_stock_tag_view, this, true) as TitleBindingBase
    }

    fun setProductTag(productTag: String?) {
        // A null tag leaves the current label unchanged instead of clearing it.
        if (productTag != null) {
            binding?.titleText?.text = productTag
        }
    }

}
