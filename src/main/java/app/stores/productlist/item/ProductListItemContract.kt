/*
 * Declares the per-category product list presenter: starting a paged product load for one store
 * category and opening a product's details.
 */
package app.stores.productlist.item

import androidx.lifecycle.LifecycleOwner
import app.midaren.rx.BackStackAware
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.screens.productlist.item.ProductListView

interface ProductListItemContract : BackStackAware<ProductListView> {
    fun loadProducts(
            storeId: String, categoryName: String, lifecycleOwner: LifecycleOwner, isTabSelected: Boolean
    )

    fun showProductDetails2(product: StoreProduct?)
}
