package com.dranotix.malls.features.calnedex.presentation.storeproducts

import android.view.View

/**
 * Passes a product tap to the layout's listener, or ignores it when no listener is set.
 */
class StoreProductClickHandler(private val layout: StoreProductsLayout) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        layout.onItemClickListener?.invoke(view, position)
    }
}
