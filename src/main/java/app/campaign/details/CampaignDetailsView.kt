/*
 * Contract for the campaign details screen, on top of PresenterContract. It covers the wishlist
 * loading state and updates, looking up product tracking by id, and opening the login, product and
 * store screens.
 */
package app.campaign.details

import android.content.Context
import app.holder.consumer.PresenterContract
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking

interface CampaignDetailsView : PresenterContract {
    fun setWishListLoading(loading: Boolean)
    fun addToWishList(productData: ProductData)
    fun removeFromWishList(productData: ProductData)
    fun findTrackingById(productId: Long?): ProductTracking?
    fun navigateToLogin(activity: Context)
    fun openProductDetails(activity: Context, productId: Int)
    fun openStoreDetails(activity: Context, storeId: Int)
    /**
     * Takes the action to run once login succeeds.
     */
    fun requireLogin(onLoginSucceeded: () -> Unit)
}
