/*
 * Contract the home presenter drives to render its screen: feed and shopping rows, header
 * carousel, USP data, product tracking, cart count, wishlist updates and navigation to events,
 * categories, announcements and other pages. It extends ProgressView, so implementations also take
 * the progress calls that the error callbacks make.
 */
package app.home.fragment

import app.home.feed.EventOffer
import app.home.feed.HomeItem
import app.holder.consumer.ProgressView
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.network.schemas.announcements.Announcement
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.home.Carousel
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.UspData

interface HomeMoeView : ProgressView {
  /**
   * Despite the get prefix, this passes a cart count to the view, and the count may be null.
   */
  fun getSMBUCartCount(cartCount: Int?)
  fun hideHeaderSlider()
  /**
   * ProductsTrackingCallback calls this with a mutable copy of the tracking products.
   */
  fun showProductTracking(products: MutableList<ProductTracking>)

  fun notifyFeedItemsSuccess(datasource: ArrayList<out HomeItem>)
  /** The shopping rows (shop online, trends) of the feed's own adapter (app.home.feed.HomePageAdapter). */
  fun notifyShoppingItems(datasource: ArrayList<out HomeItem>)
  fun hideLoading()
  /**
   * The throwable may be null.
   */
  fun onSMBUError(throwable: Throwable?)
  fun onSMBUProductWishlistStatusUpdate(productData: ProductData, showingSnackBar: Boolean)
  fun openHomeEvent(event: Event)
  fun openCategoryDetails(item: Category)
  fun openMallAnnouncementsPage(announcement: Announcement)
  fun openValvoLixPage()
  fun showContactDialog()
  fun showFeedItemDetail(item: EventOffer<*>)
  fun showHeaderSlider(items: ArrayList<Carousel>)
  fun showTab(tab: Int)
  fun showUspData(data: ArrayList<UspData>)
  /**
   * The view is set to match the session state, so each call here or below replaces the other.
   */
  fun configureForLoggedInSession()
  fun configureForLoggedOutSession()
}
