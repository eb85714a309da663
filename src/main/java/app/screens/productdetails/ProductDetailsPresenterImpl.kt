/*
 * Keeps the store name and product snapshot as lateinit fields that must be set before they are
 * read. It opens a product's URL in the view's web screen and does nothing when there is no URL.
 */
package app.screens.productdetails

import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.screens.productdetails.ProductDetailsView

class ProductDetailsPresenterImpl : BasePresenter2<ProductDetailsView>(), ProductDetailsPresenter {

    override lateinit var storeName: String
    override lateinit var productDetails: Product.ProductSnapshot

    override fun openStoreWebsite(product: Product.ProductSnapshot) {
        product.url?.let { view.navigateTWebView(product.title, it) }
    }

}
