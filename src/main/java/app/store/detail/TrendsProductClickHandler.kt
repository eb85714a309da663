/*
 * Looks up the tapped position in the bound trends item's product list and forwards that product
 * to the listener. A position out of range throws.
 */
package app.store.detail

import android.view.View

class TrendsProductClickHandler(private val controller : StoreDetailAdapter,private val trendsItem : StoreDetailAdapter.TrendsProductsItem) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val clickedProduct = trendsItem.trendsProducts[position]
        controller.listener.onTrendsProductClicked(clickedProduct)
    }

}
