/*
 * Hosts the bottom-navigation screens and carries out the navigation they request. Each tab has
 * its own NavigationContainerFragment under a tag from containerTag, and container resolves the
 * one for selectedTabId, so most router calls push a screen into whichever tab is current.
 * onCreate restores the tab, reads the mall config, starts loading search results and, on a fresh
 * start, adds the home container with HomeFragment. navigateToDeepLink picks a target by scheme,
 * host or first path segment; the other calls start activities, open dialogs, or fire calendar,
 * dialer and browser intents.
 */
package com.landerel.maf.screens.homescreen

import com.landerel.maf.screens.main.NavigationInterface
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity
import app.tps.TpsScreen
import com.landerel.maf.screens.tps.TpsActivity
import com.dranotix.malls.features.norlemex.presentation.NorleMexActivity
import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment
import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import app.core2.DateFormatter
import androidx.appcompat.app.AppCompatActivity
import app.auth.events.RxBus
import app.eventdetails.EventOfferDetail
import app.events.adapter.EventListItems.EventItemWithDetails
import app.home.HomeNavigator
import app.home.NavigationRouter
import app.mall.main.ui.navigation.PlanVisitNavigator
import app.home.fragment.HomeFragment
import app.home.ProductListSource
import app.injection.AppState
import io.reactivex.Observable
import com.landerel.maf.screens.takeover.TakeOverActivity
import com.landerel.maf.screens.changepassword.ChangePasswordFragment
import com.landerel.maf.screens.authentication.checkmail.CheckYourEmailFragment
import app.ui.util.dialPhone
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.presentation.CyreTorActivity
import com.dranotix.malls.features.stylist.presentation.StylistActivity
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment
import com.landerel.maf.screens.mapscreen.MapFragment
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment
import com.landerel.maf.screens.parkingavailability.ParkingAvailabilityFragment
import com.landerel.maf.screens.parkinghome.ParkingHomeFragment
import com.landerel.maf.screens.profile.ProfileFragment
import com.landerel.maf.screens.profile.personaldetails.PersonalDetailsFragment
import com.landerel.maf.screens.webview.WebViewActivity
import com.landerel.maf.screens.preferences.PreferencesActivity
import com.landerel.maf.screens.homescreen.service.ServiceFragment
import com.landerel.maf.screens.searchscreen.SearchFragment
import app.di.component.AppComponent
import io.reactivex.schedulers.Schedulers
import com.landerel.maf.screens.servicedetails.ServiceDetailFragment
import com.landerel.maf.screens.splashscreen.SplashScreenActivity
import com.landerel.maf.common.CustomApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import i.a0.a.g.n.more.MoreFragment
import timber.log.Timber

/**
 * Host of the screens opened after the splash: the home tab's navigation container, plus the
 * host navigation (deep links, web pages, calls, calendar, login) the hosted screens ask for.
 */
class HomeActivity : AppCompatActivity(), HomeNavigator, NavigationRouter, PlanVisitNavigator, NavigationInterface {

    /**
     * Saved under KEY_SELECTED_TAB and restored in onCreate; containerTag maps any id other than
     * map, services and more to the home container.
     */
    override var selectedTabId: Int = androidx.appcompat.R.id.home

    /** The mall's feature flags, read by the parking route (smart parking variant). */
    private lateinit var remoteConfigManager: app.mall.config.MallConfig

    /**
     * Looked up on each access, so it follows selectedTabId; null while that tab's container has
     * not been added.
     */
    private val container: NavigationContainerFragment?
        get() = supportFragmentManager.findFragmentByTag(containerTag(selectedTabId)) as? NavigationContainerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved tab wins over the default; with no saved value the default is kept.
        savedInstanceState?.let { selectedTabId = it.getInt(KEY_SELECTED_TAB, selectedTabId) }
        // Set before any deep link can be routed, since the parking route reads
        // isSmartParkingEnabled from it.
        remoteConfigManager = AppComponent.provideRemoteConfigManager((application as CustomApplication).appComponent())
        setContentView(R.layout.activity_home)
        // Returning true lets the bar show the tapped item as selected; setting selectedItemId
        // elsewhere also runs this listener.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnItemSelectedListener { showTab(it.itemId); true }
        // Runs on every creation, including after recreation.
        loadSearchResults()
        // After recreation the fragment manager restores the containers, so they are added only on
        // a fresh start.
        if (savedInstanceState == null) {
            // commitNow attaches the container at once, so the container lookup right after finds
            // it.
            supportFragmentManager.beginTransaction()
                .add(R.id.layoutHomeContainer, NavigationContainerFragment(), TAG_HOME_CONTAINER)
                .commitNow()
            container?.showFragment(HomeFragment(), selectedTabId)
            // The takeover screen opens on top only when the active mall enables it.
            if (AppState.activeMall.takeOverScreen?.enabled == true) startActivity(Intent(this, TakeOverActivity::class.java))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_TAB, selectedTabId)
    }

    /**
     * Back on the first screen of another tab goes to the home tab.
     */
    override fun onBackPressed() {
        // Selecting home goes through the bar's listener into showTab. Otherwise the container
        // handles back, and the activity's default back, which can finish it, runs only when the
        // container is missing or returns false.
        if (selectedTabId != R.id.home && container?.childFragmentManager?.fragments?.size == 1) {
            findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.home
        } else if (container?.onBackPressed() != true) super.onBackPressed()
    }

    /**
     * Shows the tab's own navigation container (Home, Map, Services or More), created with the tab's
     * first screen when the tab is first opened; the other tabs keep their screens, hidden.
     */
    private fun showTab(tabId: Int) {
        // Reselecting the current tab does nothing, so its screens stay as they are.
        if (tabId == selectedTabId) return
        val transaction = supportFragmentManager.beginTransaction()
        // Hidden before selectedTabId changes, because container resolves by the selected tab.
        container?.let { transaction.hide(it) }
        selectedTabId = tabId
        // Now resolves the new tab's container, or null if that tab was never opened.
        val next = container
        if (next != null) {
            transaction.show(next).commitNow()
        } else {
            // commitNow attaches the new container before showFragment runs on it; for example,
            // the first tap on Services creates services_container and shows ServiceFragment.
            transaction.add(R.id.layoutHomeContainer, NavigationContainerFragment(), containerTag(tabId)).commitNow()
            // No home case here: its container is added in onCreate.
            when (tabId) {
                R.id.map -> container?.showFragment(MapFragment(), tabId)
                R.id.services -> container?.showFragment(ServiceFragment(), tabId)
                R.id.more -> container?.showFragment(MoreFragment(), tabId)
            }
        }
    }

    /**
     * Loads the active mall's stores into AppState.searchResults, the list the search screens start from.
     */
    private fun loadSearchResults() {
        // Sends an empty query, maps the result to search items on the IO thread and passes it to
        // AppState.searchResults; errors are only logged.
        AppComponent.getApi((application as CustomApplication).appComponent())
            .searchMall(AppState.activeMall.id, "", null)
            .subscribeOn(Schedulers.io())
            .map { it.mapToSearchItems() }
            .subscribe(AppState.searchResults) { Timber.e(it) }
    }

    /**
     * One tag per tab keeps the containers apart; for example, R.id.services gives
     * services_container.
     */
    private fun containerTag(tabId: Int) = when (tabId) {
        R.id.map -> "map_container"
        R.id.services -> "services_container"
        R.id.more -> "more_container"
        else -> TAG_HOME_CONTAINER
    }

    // region HomeNavigator

    override fun setSelectedTab(tabId: Int?) {
        // Null leaves the tab unchanged; only the id changes, and no container is shown or hidden.
        tabId?.let { selectedTabId = it }
    }

    override fun showNavigationContainer() {
        // Shows the current tab's container if it exists; commitAllowingStateLoss lets this run
        // after state is saved.
        container?.let { supportFragmentManager.beginTransaction().show(it).commitAllowingStateLoss() }
    }

    /**
     * Looks up the map tab's container by tag whatever tab is selected; nothing happens if the map
     * tab was never opened.
     */
    override fun resetMapState() {
        (supportFragmentManager.findFragmentByTag("map_container") as? NavigationContainerFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<MapFragment>()?.forEach { it.resetMapState() }
    }

    /** "Show on map": the Map tab back on its map, the store selected there (with navigate, its route summary). */
    override fun showStoreDetailPage(navigate: Boolean, store: Store) {
        // Selecting map runs showTab through the listener, so container below is the map tab's.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.map
        container?.backToFragment(MapFragment::class.java)
        // Runs the pending back-stack change so the MapFragment found next is the one left on
        // screen.
        container?.childFragmentManager?.executePendingTransactions()
        container?.childFragmentManager?.fragments?.filterIsInstance<MapFragment>()?.firstOrNull()?.openStoreDetails(navigate, store)
    }

    // endregion

    // region NavigationRouter

    /**
     * Web links open in the in-app browser, tel: links the dialer; moe://web?url= and moe://external_web?url= open their
     * url parameter in the in-app browser or in another app; moe://events, offers, announcements[?id=],
     * notifications and favorites open those screens, moe://men_lounge the men's lounge, moe://parking the parking tab (the smart parking one when its flag is on),
     * moe://service/{id} and /service/{id} the mall's service page with that id. Anything
     * else is only logged.
     */
    override fun navigateToDeepLink(deepLink: String?, code: String) {
        // A null link returns at once.
        val uri = Uri.parse(deepLink ?: return)
        when {
            // Schemes are checked before hosts, so an https link whose host is web still opens as
            // an ordinary page.
            uri.scheme == "http" || uri.scheme == "https" -> WebViewActivity.start(this, deepLink, "", code)
            // schemeSpecificPart is the number after tel:, so tel:123 gives 123.
            uri.scheme == "tel" -> callNumber(uri.schemeSpecificPart)
            // Host checks ignore the scheme. The title defaults to an empty string, and a link
            // without url does nothing.
            uri.host == "web" -> uri.getQueryParameter("url")?.let {
                WebViewActivity.start(this, it, uri.getQueryParameter("title") ?: "", code)
            }
            uri.host == "external_web" -> uri.getQueryParameter("url")?.let { openExternal(it) }
            uri.host == "events" -> container?.showMallEventsFragment(selectedTabId)
            uri.host == "offers" -> container?.showValvoLixFragment(selectedTabId)
            // The id query parameter may be absent and is then passed as null.
            uri.host == "announcements" -> container?.showMallAnnouncementsFragment(selectedTabId, uri.getQueryParameter("id"))
            uri.host == "notifications" -> container?.navigateToNotifications()
            uri.host == "favorites" -> container?.navigateToFavorites()
            uri.host == "giftcards" -> container?.showGiftCardsFragment(selectedTabId)
            uri.host == "getting_here" -> container?.showBrimeVioFragment(selectedTabId)
            uri.host == "men_lounge" -> startActivity(Intent(this, CyreTorActivity::class.java))
            // Matched by host or by first path segment; opens the TPS how-it-works screen on tab
            // 0, behind a login check.
            uri.host == "ticketless_parking" || uri.pathSegments.firstOrNull() == "ticketless_parking" ->
                checkAuthentication { openTicketlessParkingPage(TpsScreen.HOW_IT_WORKS, 0, false) }
            uri.host == "parking" ->
                if (remoteConfigManager.isSmartParkingEnabled())
                    container?.showFragment(app.home.listeners.SmartParkingFragment(), selectedTabId)
                else container?.showFragment(ParkingHomeFragment(), selectedTabId)
            // The id is the last path segment, so /service/42 gives 42; the title query parameter
            // is optional.
            uri.host == "service" || uri.pathSegments.firstOrNull() == "service" -> uri.lastPathSegment?.let {
                container?.showFragment(ServiceDetailFragment.create(it, uri.getQueryParameter("title")), selectedTabId)
            }
            else -> Timber.d("Unhandled deep link: $deepLink")
        }
    }

    /**
     * Runs callback at once for a signed-in user; otherwise asks for login first.
     */
    override fun checkAuthentication(callback: () -> Unit) {
        // Signed in means the latest authentication status holds a user profile; no status yet
        // counts as signed out.
        if (RxBus.authenticationStatus.value?.userProfile != null) {
            callback()
        } else {
            // callback is handed to the dialog as its success action.
            AuthenticationDialogFragment.create(success = callback)
                .show(supportFragmentManager, "AuthenticationDialog")
        }
    }

    override fun showYoutubeVide(link: String) = openExternal(link)

    override fun navigateToQrScanning() {
        // DESTINATION names the fragment class the target activity is asked to open.
        startActivity(Intent(this, NorleMexActivity::class.java).putExtra("DESTINATION", QRScanFragment::class.java.name))
    }

    override fun navigateToShoppingBag() {
        startActivity(Intent(this, NorleMexActivity::class.java).putExtra("DESTINATION", ShoppingBagFragment::class.java.name))
    }

    override fun openStoreDetailFragment(tabId: Int, store: Store) {
        container?.showStoreDetailPage(store, tabId)
    }

    override fun openEventDetails(detail: EventOfferDetail) {
        container?.showEventOfferDetails(detail, selectedTabId)
    }

    override fun addOfferToCallendar(offer: EventItemWithDetails) = addToCalendar(offer)

    override fun addEventToCalendar(event: EventItemWithDetails) = addToCalendar(event)

    override fun addToCalendar(startDate: java.util.Date, endDate: java.util.Date, description: String) {
        // The title is the reserved-parking string whatever the input; the times go in as epoch
        // milliseconds.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time)
            .putExtra(CalendarContract.Events.TITLE, getString(R.string.reserved_parking))
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
        // With no app to take the insert, the exception is only logged.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun callNumber(phone: String?) = dialPhone(this, phone)

    override fun openMallCampaigns() {
        Timber.d("Mall campaigns are not available")
    }

    override fun openCampaignDetailsFragment(tabId: Int, campaignId: Int) {
        container?.showCampaignDetailsFragment(campaignId, tabId)
    }

    override fun openWebActivity(title: String, url: String, code: String) {
        WebViewActivity.start(this, url, title, code)
    }

    override fun navigateToStylist(source: ProductListSource) {
        startActivity(Intent(this, StylistActivity::class.java))
    }

    override fun navigateToProductListDetails(store: Store?) {
        // A null store is ignored, and a null name becomes an empty string.
        store?.let { container?.showProductsListContainer(it.name ?: "", it.id, false) }
    }

    override fun navigateToProductDetails(productId: String) {
        // The destination is given as a class-name string, and product_id carries the id.
        startActivity(Intent(this, CalneDexActivity::class.java)
            .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragmentNew")
            .putExtra("product_id", productId))
    }

    override fun navigateToChatWithUs(link: String, title: String?, description: String?) = openExternal(link)

    override fun navigateToTermsConditions() =
        PreferencesActivity.openWebActivity(this, PreferencesActivity.legalDeeplink("terms_conditions"), getString(R.string.sn_terms_conditions))

    override fun navigateToPrivacyPolicy() =
        PreferencesActivity.openWebActivity(this, PreferencesActivity.legalDeeplink("privacy_policy"), getString(R.string.sn_privacy_policy))

    override fun authenticationDialogDestroyed() {}

    override fun navigateToParkingAvailability() {
        container?.showFragment(ParkingAvailabilityFragment(), selectedTabId)
    }

    override fun navigateToFenlaTor() {
        container?.showFragment(com.landerel.maf.screens.fenlator.VehiclePlateFragment(), selectedTabId)
    }

    override fun openTicketlessParkingPage(screen: TpsScreen, tabIndex: Int?, isFromOnBoarding: Boolean?) {
        // A null tab and a null onboarding flag default to 0 and false.
        startActivity(TpsActivity.newIntent(this, screen, tabIndex ?: 0, isFromOnBoarding ?: false))
    }

    override fun openAtTheMall() {
        container?.showFragment(app.parking.atmall.AtTheMallFragment(), selectedTabId)
    }

    override fun openPlanVisit() {
        container?.showFragment(app.parking.planvisit.PlanMyVisitFragment(), selectedTabId)
    }

    override fun openEvnoLixFragment() {
        container?.showFragment(com.landerel.maf.screens.evnolix.container.EvnoLixContainerFragment(), selectedTabId)
    }

    /**
     * Forgets the preferred mall and goes back through the mall choice of the splash screen.
     */
    override fun openSwitchMall() {
        (application as CustomApplication).appComponent().preferencesManager.get().preferredBranchId = null
        // NEW_TASK with CLEAR_TASK drops this task's activities, so back cannot return to this
        // home.
        startActivity(Intent(this, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun openSearchFragment(tabId: Int) {
        container?.showFragment(SearchFragment(), tabId)
    }

    override fun navigateToHomeTabFragment() {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.home
    }

    override fun navigateToProfile() {
        container?.showFragment(ProfileFragment(), selectedTabId)
    }

    override fun navigateToChangePassword() {
        container?.showFragment(ChangePasswordFragment(), selectedTabId)
    }

    override fun navigateToPersonalDetails() {
        container?.showFragment(PersonalDetailsFragment(), selectedTabId)
    }

    override fun navigateToOnlineShop(destination: String) {
        startActivity(Intent(this, CalneDexActivity::class.java).putExtra("DESTINATION", destination))
    }

    override fun navigateToFavorites() {
        container?.navigateToFavorites()
    }

    override fun navigateToChangePasswordSuccess(action: Observable<Boolean>, email: String, description: String) {
        // The fragment's fields are set before it is shown.
        container?.showFragment(CheckYourEmailFragment().also { it.action = action; it.email = email; it.description = description }, selectedTabId)
    }

    override fun showAuthenticationErrorMessage(resId: Int?, onActionBtnCallback: () -> Unit) {
        // A null resId falls back to the generic error text.
        AlertDialog.Builder(this)
            .setMessage(getString(resId ?: R.string.generic_error_description))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs after the dialog is dismissed.
                onActionBtnCallback()
            }
            .show()
    }

    // endregion

    private fun openExternal(url: String) {
        try {
            // Any app that can view the url may open it; with none, the exception is logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun addToCalendar(item: EventItemWithDetails) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, item.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, item.shortDescription)
        try {
            // The event's own days, read as the offers' dates are (DateFormatter.parseOfferDate).
            val dates = DateFormatter()
            // A missing start or end date leaves that extra out; a parse failure lands in the
            // catch, so no calendar screen opens.
            item.startAt?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dates.parseOfferDate(it).time) }
            item.endAt?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dates.parseOfferDate(it).time) }
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        /**
         * These keys are shared by onCreate, containerTag and onSaveInstanceState.
         */
        private const val TAG_HOME_CONTAINER = "home_container"
        private const val KEY_SELECTED_TAB = "selected_tab_id"
    }
}
