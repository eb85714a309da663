/*
 * Stores each tracking result on the presenter, even a null one. Only when the nested products
 * list is present does it pass a mutable copy of that list to the presenter's view.
 */
package app.home.feed

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking

internal class NewArrivalsTrackingCallback(private val presenter: HomeMoePresenterImpl) : Function1<ProductsTracking?, Unit> {
    override fun invoke(productTracking: ProductsTracking?) {
        presenter.productsTracking = productTracking
        productTracking?.data?.products?.let {
            presenter.view.showProductTracking(it.toMutableList())
        }
    }
}
