/*
 * Contract for the product details screen: it holds the store name and product snapshot to show,
 * and opens a product's website.
 */
package app.screens.productdetails

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.screens.productdetails.ProductDetailsView

interface ProductDetailsPresenter : BackStackAware<ProductDetailsView> {
    var storeName: String
    var productDetails: Product.ProductSnapshot
    fun openStoreWebsite(product: Product.ProductSnapshot)
}
