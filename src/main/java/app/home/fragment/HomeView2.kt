/*
 * Declares the calls a home screen view offers its presenter: refreshing and messages, loading,
 * error and empty states, reacting to event and banner taps, and opening calendar, call, map and
 * web screens. It also covers product details, tracking and sharing, and gating work on sign-in.
 */
package app.home.fragment

import android.content.Context
import app.auth.model.IdentityInfo
import app.holder.consumer.PresenterContract
import app.home.feed.BannerSection
import app.home.feed.CategoriesSection
import app.home.feed.EventOffer
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking

interface HomeView2: PresenterContract{
    fun refresh()
    fun showMessage(message: String?)
    fun showError()
    fun refreshList()
    fun hideLoading()
    fun showEmptyState()
    fun setEventAdapter(eventAdapter: CategoriesSection)
    fun onEventOfferItemClicked(eventOffer: EventOffer<*>)
    fun onImageWithTitleItemClicked(eventOffer: BannerSection)
    fun openCalendar(context: Context)
    fun openCallScreen(context: Context)
    fun openMap(context: Context)
    fun openWebPage(context: Context)
    fun getTracker(): IdentityInfo?
    fun showProductDetails(product: ProductData)
    /**
     * simpleProduct defaults to null, so callers may omit it.
     */
    fun getProductTracking(simpleProduct: Long? = null): ProductTracking?
    fun shareProduct(product: ProductData)
    fun runWhenLoggedIn(callback: () -> Unit)
    fun isLoggedIn(): Boolean
}
