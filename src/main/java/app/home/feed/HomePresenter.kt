/*
 * Contract for the home screen presenter, tied to a HomeView through BackStackAware. It takes
 * event-offer and banner taps, retries, screen tracking, login checks, calls to open product
 * detail and the online shop, wishlist changes, and tracking lookups by a possibly null product
 * id.
 */
package app.home.feed

import android.content.Context
import app.auth.model.IdentityInfo
import app.midaren.rx.BackStackAware
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.screens.homescreen.home.HomeView

interface HomePresenter: BackStackAware<HomeView> {
    fun onEventOfferItemClicked(offer: EventOffer<*>)
    fun onImageWithTitleItemClicked(item: BannerSection)
    fun onRetry()
    fun getDisposables(): IdentityInfo
    fun trackScreenView()
    fun isLoggedIn(): Boolean
    fun openProductDetail(context: Context)
    fun openCalneDex(context: Context)
    fun addToWishlist(product: ProductData)
    fun removeFromWishlist(product: ProductData)
    fun findTrackingProduct(id: Long?): ProductTracking?
    fun runAfterLoad(runnable: () -> Unit)
    fun hideProgress()
    fun showEmptyState()
}
