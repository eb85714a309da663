/*
 * Declares the container presenter's single operation, loading a store's category tabs, on top of
 * BackStackAware view handling.
 */
package app.stores.productlist.container

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.productlist.container.ProductListContainerView

interface ProductListContainerContract : BackStackAware<ProductListContainerView> {
    fun loadCategories(storeId: String, isRefresh: Boolean)
}
