/*
 * Response callback that saves product tracking on the presenter. It passes the product list to
 * the view only when the response, its data and its products are all non-null.
 */
package app.campaign.details

import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.landerel.maf.screens.homescreen.home.moehome.campaign.CampaignDetailsPresenterImpl

class ProductsTrackingHandler(private val presenter: CampaignDetailsPresenterImpl): (ProductsTracking?) -> Unit {

    override fun invoke(response: ProductsTracking?) {
        // This is stored before the null checks, so a null response clears any earlier tracking on
        // the presenter.
        presenter.productsTracking = response
        response?.let {
            it.data?.let {
                val products = it.products
                if (products != null) {
                    presenter.view.showProductsTracking(products)
                }
            }
        }
    }
}
