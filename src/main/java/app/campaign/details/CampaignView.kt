/*
 * Screen contract, extending ProgressView, through which campaign data reaches the UI. It covers
 * errors, the feed sections, product tracking, the wishlist and loading state of single products,
 * and the campaign itself.
 */
package app.campaign.details

import app.home.feed.HomeItem
import app.holder.consumer.ProgressView
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.usecases.campaign.Campaign

interface CampaignView : ProgressView {
    // general view
    fun onSMBUError(throwable: Throwable)

    // products
    fun notifyFeedItemsSuccess(datasource: ArrayList<out HomeItem>)
    /**
     * Accepts null, though ProductsTrackingHandler passes only a non-null products list.
     */
    fun showProductsTracking(productsTracking: List<ProductTracking>?)
    fun updateProductState(productData: ProductData, wishlisted: Boolean, loading: Boolean)
    fun updateNewInSection()

    // campaign view
    fun showCampaign(campaign: Campaign)
}
