package app.home

import app.eventdetails.EventOfferDetail
import app.events.adapter.EventListItems.EventItemWithDetails
import com.landerel.maf.data.usecases.stores.Store
import io.reactivex.Observable

/**
 * Host-activity navigation used by the screens it hosts (implemented by the home activity).
 */
interface NavigationRouter {

    fun navigateToDeepLink(deepLink: String?, code: String)

    /**
     * Runs callback once the user is authenticated.
     */
    fun checkAuthentication(callback: () -> Unit)

    fun showYoutubeVide(link: String)

    fun navigateToQrScanning()

    fun navigateToShoppingBag()

    fun openStoreDetailFragment(tabId: Int, store: Store)

    fun openEventDetails(detail: EventOfferDetail)

    fun addOfferToCallendar(offer: EventItemWithDetails)

    fun addEventToCalendar(event: EventItemWithDetails)

    /** Offers the device calendar an entry from startDate to endDate (a parking reservation). */
    fun addToCalendar(startDate: java.util.Date, endDate: java.util.Date, description: String)

    fun callNumber(phone: String?)

    fun navigateToTermsConditions()

    fun navigateToPrivacyPolicy()

    fun openMallCampaigns()

    fun openCampaignDetailsFragment(tabId: Int, campaignId: Int)

    fun openWebActivity(title: String, url: String, code: String)

    fun navigateToStylist(source: ProductListSource)

    fun navigateToProductListDetails(store: Store?)

    fun navigateToProductDetails(productId: String)

    fun navigateToChatWithUs(link: String, title: String?, description: String?)

    fun authenticationDialogDestroyed()

    fun showAuthenticationErrorMessage(resId: Int?, onActionBtnCallback: () -> Unit)

    fun navigateToParkingAvailability()

    fun navigateToFenlaTor()

    fun openEvnoLixFragment()

    fun openAtTheMall()

    fun openPlanVisit()

    fun openTicketlessParkingPage(screen: app.tps.TpsScreen, tabIndex: Int?, isFromOnBoarding: Boolean?)

    fun navigateToProfile()

    fun navigateToChangePassword()

    fun navigateToPersonalDetails()

    /** Opens the online shop (CalneDexActivity) on the screen its "DESTINATION" extra names. */
    fun navigateToOnlineShop(destination: String)

    fun navigateToFavorites()

    fun navigateToChangePasswordSuccess(action: Observable<Boolean>, email: String, description: String)

    fun openSwitchMall()

    fun openSearchFragment(tabId: Int)
}
