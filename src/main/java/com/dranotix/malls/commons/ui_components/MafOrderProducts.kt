/*
 * A ConstraintLayout that inflates a product-images layout into itself on any constructor and
 * hands it a list of image URLs through the binding's setItems.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.ImageListBindingBase
import com.belongi.citycenter.R

class MafOrderProducts : ConstraintLayout {
    private var binding: ImageListBindingBase? = null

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
        // The layout is attached to this view, and the binding is kept for setProductsImageList.
        binding =  DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_order_products_view, this, true) as ImageListBindingBase
    }

    fun setProductsImageList(images: List<String>) {
        // An empty list is ignored, so the images from the last non-empty list stay on screen.
        if (images.size > 0) {
            binding?.setItems(images)
        }
    }
}
