/*
 * Shows up to three color swatches and a "+N" label for extra colors. Each constructor inflates
 * the layout into this view and keeps its binding. setColor fills only the first swatch.
 * setColorList fills all three slots and the count label from a list.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import com.dranotix.malls.commons.extensions.setImageUrlIfVisible
import com.dranotix.malls.commons.ui_components.databinding.LayoutProductColorViewBinding

class MafProductColor : ConstraintLayout {
    /**
     * Null only until a constructor's inflateBinding call returns; every later use goes through
     * safe calls.
     */
    var binding: LayoutProductColorViewBinding? = null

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
        // Attaches the inflated layout to this view (attachToParent true) and casts the result to
        // the layout's binding class; the cast throws if the generated binding is another type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_product_color_view,
            this, true
        ) as LayoutProductColorViewBinding
    }

    /**
     * A null or empty string leaves every swatch as it was; otherwise the first swatch receives
     * the string with a true flag. The other swatches and the count label are never touched here.
     */
    fun setColor(color: String?){
        if (color != null) {
            if (color != "") {
                val firstSwatch: ImageView? = binding?.mFirstColorImageView
                firstSwatch?.setImageUrlIfVisible(color != "", color)

            }
        }
    }

    /**
     * An empty list changes nothing, so swatches and label from an earlier call stay as they were.
     */
    fun setColorList(color: ArrayList<String>){
        if (color.size > 0) {
            val firstSwatch: ImageView? = binding?.mFirstColorImageView
            val secondSwatch: ImageView? = binding?.mSecondColorImageView
            val thirdSwatch: ImageView? = binding?.mThirdColorImageView
            // getOrNull returns null past the end, so a two-color list hides only the third
            // swatch, and each flag passed below is true whenever its entry exists.
            val first = color.getOrNull(0)
            first?.let {
                firstSwatch?.setImageUrlIfVisible(color.size >= 1, first)
            } ?: run {
                firstSwatch?.isVisible = false
            }

            val second = color.getOrNull(1)
            second?.let {
                secondSwatch?.setImageUrlIfVisible(true, second)
            } ?: run {
                secondSwatch?.isVisible = false
            }

            val third = color.getOrNull(2)
            third?.let {
                thirdSwatch?.setImageUrlIfVisible(color.size >= 3, third)
            } ?: run {
                thirdSwatch?.isVisible = false
            }
            val maxLimit = 3

            // At most three swatches are shown; the label counts the remaining colors
            val visibleColors = if (color.toList().size >= maxLimit) maxLimit else color.toList().size

            // Worked example: five colors give visibleColors 3 and the label "+2"; one to three
            // colors hide the label.
            if (color.size > maxLimit) {
                val countText: TextView? = binding?.countText
                countText?.isVisible = true
                countText?.text = "+" + (color.size - visibleColors)
            } else {
                binding?.countText?.isVisible = false
            }
        }
    }

}
