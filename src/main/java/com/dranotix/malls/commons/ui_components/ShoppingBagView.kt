/*
 * A shopping-bag icon with an item-count badge. The constructors inflate the bound layout, and
 * setShoppingBagCount shows the badge only when the count is above zero.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.ShoppingBagBindingBase
import com.belongi.citycenter.R

class ShoppingBagView : ConstraintLayout {

    private var binding: ShoppingBagBindingBase? = null

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
    }

    fun inflateLayout() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_shopping_bag,
            this,
            true
        ) as ShoppingBagBindingBase
    }

    fun setShoppingBagCount(count: Int?) {
        val textViewCount = binding?.shoppingBagItemCount
        // Null and zero both hide the badge. For example, 3 shows "3", while 0 hides the badge.
        textViewCount?.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
        // Runs even when the badge is hidden. A null count sets the text "null", which is not
        // visible because the badge is GONE.
        textViewCount?.text = count.toString()
    }
}
