/*
 * Shows one store's details screen and handles every action on it. The presenter is built lazily
 * on the first createPresenter call, and every later call returns that same instance. onAttach
 * takes the parent fragment as a Navigator and the host as a NavigationRouter, and onDetach clears
 * both. onCreate hands the store from the arguments to the presenter. onViewCreated fills the
 * binding and toolbar, sets up the how-it-works pager, and leaves the image gallery to a pre-draw
 * listener. Click handlers go through the navigators or the presenter and log an analytics event,
 * while the screen callbacks write store data into the binding and set the favourite icon.
 */
package app.norlemex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belongi.citycenter.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.stores.StoreVideo
import com.landerel.maf.screens.norlemex.NorleMexPresenterImpl
import app.databinding.FragmentNorleMexBinding
import app.home.NavigationRouter
import app.navigation.Navigator
import app.annotation.Priority
import app.di.component.AppComponent
import app.norlemex.howitworks.HowItWorksAdapter
import app.ui.util.openUriOrMarket
import presentation.fragment.BindingFragment

@Priority(R.string.sn_store_details)
class NorleMexFragment : BindingFragment<NorleMexView>(), NorleMexScreen, NorleMexActions {

    /**
     * Used for the map and the gallery; null before attach and after detach, so its calls are
     * skipped then.
     */
    var parentListener: Navigator? = null
    var navigator: NavigationRouter? = null
    /**
     * Null until onCreateOptionsMenu runs, so notifyFavoriteView changes nothing before the menu
     * exists.
     */
    var favoriteMenuItem: MenuItem? = null

    override val layoutId: Int
        get() = R.layout.fragment_store_of_future

    /**
     * Needs presentationComponent to be an ActivityComponentImpl; any other type fails the cast
     * when the presenter is first requested.
     */
    private val presenterLazy = lazy {
        with((presentationComponent as AppComponent.ActivityComponentImpl)) {
            NorleMexPresenterImpl(
                this@NorleMexFragment,
                getStoreRepository(),
                getFavoriteRepository(),
                AppComponent.getMallConfig(appComponent)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires a parent fragment that implements Navigator and a host context that implements
        // NavigationRouter; otherwise attaching throws.
        parentListener = parentFragment!! as Navigator
        navigator = context as NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three managers come from the app component reached through the same
        // ActivityComponentImpl cast used by the presenter.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        remoteConfigManager = AppComponent.getMallConfig((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        appPreferencesManager = (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.preferencesManager.get()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

        (requireArguments().getParcelable<Parcelable>("KEY_STORE") as? Store)?.let {
            createPresenter().showStore(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_store_of_future, menu)

        favoriteMenuItem = menu.findItem(R.id.action_favorite)
        // The favourite action is shown only when the presenter reports that favourites are
        // enabled.
        favoriteMenuItem?.let {
            it.isVisible = createPresenter().isFavoriteEnabled()
            notifyFavoriteView(createPresenter().canShare())
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun createPresenter(): NorleMexView {
        return presenterLazy.value
    }

    /**
     * Rebinds the store without touching the favourite icon.
     */
    override fun showStoreDetails(store: Store) {
        (binding as FragmentNorleMexBinding).setStore(store)
    }

    /**
     * Rebinds the store and also updates the favourite icon from the store's flag.
     */
    override fun showStoreInfo(store: Store) {
        (binding as FragmentNorleMexBinding).setStore(store)
        notifyFavoriteView(store.isFavorite)
    }

    /**
     * Builds a custom toast from layout_custom_toast with the add-to-favourite success text,
     * placed at the bottom and raised 140 pixels.
     */
    override fun showLoginPrompt() {
        val context = requireContext()
        val text = getString(R.string.msg_add_to_fav_success_toast)
        val toast = Toast(context)
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM, 0, 140)
        (layout.findViewById<View>(R.id.toastText) as TextView).text = text
        toast.view = layout
        toast.show()
    }

    /**
     * Drops the references taken in onAttach so the detached fragment no longer holds its parent
     * or host.
     */
    override fun onDetach() {
        super.onDetach()
        parentListener = null
        navigator = null
    }

    /**
     * Favourite toggling runs only through checkAuthentication's callback. The result of super is
     * returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.onBackPressed()
            R.id.action_favorite -> navigator?.checkAuthentication { createPresenter().toggleFavorite() }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding receives this fragment as its action handler and starts from the presenter's
        // current favourite state.
        val storeBinding = binding as FragmentNorleMexBinding
        storeBinding.setCategory(this)
        storeBinding.setEnabled(createPresenter().isFavorite())

        // The toolbar is set up only when the layout contains one.
        val toolbar = this.view?.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setupToolbar(toolbar.findViewById(R.id.toolbar), "", true)
        }

        // The loading state is requested before the how-it-works content.
        createPresenter().showLoading()
        createPresenter().showHowItWorks()

        // Gallery setup waits for the first pre-draw, because the gallery adapter needs the list's
        // measured width.
        this.view?.findViewById<RecyclerView>(R.id.recyclerStoreImages)?.viewTreeObserver?.addOnPreDrawListener(StoreImagesPreDrawListener(this))
        // The adapter is set before the indicator is attached, because the indicator reads the
        // pager's adapter when it is bound.
        this.view?.findViewById<ViewPager2>(R.id.sotfHowItWorksPager)?.adapter = HowItWorksAdapter(this, createPresenter().getHowItWorksItems())
        this.view?.findViewById<ViewPager2>(R.id.sotfHowItWorksPager)?.let { pager ->
            this.view?.findViewById<WormDotsIndicator>(R.id.sotfPageIndicator)?.setViewPager2(pager)
        }
        // Each page selection is logged through HowItWorksPageListener.
        this.view?.findViewById<ViewPager2>(R.id.sotfHowItWorksPager)?.registerOnPageChangeCallback(HowItWorksPageListener(this))
    }

    override fun onTakeMeThereClicked() {
        // Loading the store is left to the presenter; this method only logs the click.
        createPresenter().loadStore()
        analyticsManager.logFirebaseEvent("sotf_store_take_me_there_click", null)
    }

    override fun onNavigateClicked() {
        // Opens the presenter's current store on the parent's map.
        parentListener?.showStoreOnMap(true, createPresenter().getStore())
        analyticsManager.logFirebaseEvent("sotf_store_navigate_click", null)
    }

    override fun onVideoClicked(video: StoreVideo?) {
        // A null video or a null link skips navigation, but the click is still logged.
        video?.youtubeLink?.let { navigator?.showYoutubeVide(it) }
        analyticsManager.logFirebaseEvent("sotf_store_video_click", null)
    }

    override fun openLink(uri: Uri) {
        // Opening the URI, with a market fallback, is left to the openUriOrMarket extension.
        requireContext().openUriOrMarket(uri)
    }

    override fun onScanClicked() {
        navigator?.navigateToQrScanning()
        analyticsManager.logFirebaseEvent("sotf_store_scan_click", null)
    }

    override fun onBagClicked() {
        navigator?.navigateToShoppingBag()
        analyticsManager.logFirebaseEvent("sotf_store_bag_click", null)
    }

    override fun callPhone(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        requireContext().startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        analyticsManager.logFirebaseEvent("sotf_store_call_click", null)
    }

    override fun scrollToHowItWorks() {
        // The scroll is posted to the ScrollView, so it runs after the current layout pass and not
        // during this call.
        view?.findViewById<ScrollView>(R.id.sotfScrollView)?.post(ScrollToHowItWorksTask(this))
        analyticsManager.logFirebaseEvent("sotf_store_how_it_works_click", null)
    }

    override fun logFavoriteEvent(isFavorite: Boolean) {
        // The event name follows the flag: true logs sotf_store_unfavorite_click and false logs
        // sotf_store_favorite_click.
        analyticsManager.logFirebaseEvent(if (isFavorite) "sotf_store_unfavorite_click" else "sotf_store_favorite_click", null)
    }

    override fun notifyFavoriteView(isFavorite: Boolean) {
        // A true flag shows the filled heart and false shows the empty one.
        favoriteMenuItem?.setIcon(if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty)
    }
}
