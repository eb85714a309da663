/*
 * Gives the footer row of the products grid two spans and every other row one.
 */
package app.product.list

import androidx.recyclerview.widget.GridLayoutManager
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment

class ProductsSpanSizeLookup constructor(
    val fragment: ProductsListFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // For example, with 10 products, position 10 is the row after the last product and spans 2
        // only if footerAdapter has items.
        return if (position == fragment.productsAdapter.itemCount && fragment.footerAdapter.itemCount > 0) 2
        else 1
    }
}
