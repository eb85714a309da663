/*
 * Shows one event or offer, read from the fragment arguments, as a list of detail items under a
 * top bar with a back button. onCreate builds the presenter and analytics managers and reads the
 * argument. onViewCreated creates the adapter and asks the presenter to load the item, and the
 * presenter answers through EventDetailsView methods such as notifyEventsFetched and setTitle.
 * Adapter clicks go to the activity's NavigationRouter, to the parent fragment's Navigator, or
 * back to the presenter.
 */
package com.landerel.maf.screens.eventdetails

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AdapterItem
import app.home.mapping.EventRepository
import app.data.offer.mapping.OfferRepository
import app.di.component.AppComponent
import app.events.adapter.EventListItems
import app.eventdetails.EventDetailPresenter
import app.eventdetails.EventDetailPresenterImpl
import app.eventdetails.EventDetailsAdapter
import app.eventdetails.EventOfferDetail
import app.eventdetails.FavoriteClickAction
import app.home.NavigationRouter
import app.navigation.Navigator
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.ArrayList
import java.util.Locale

class EventOfferDetailsFragment : BaseMvpFragment<EventDetailsView, EventDetailPresenter>(), EventDetailsView {

    /**
     * Assigned only when initRecyclerView finds the RecyclerView; if it is not assigned,
     * notifyEventsFetched and notifyFavoriteItem throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: EventDetailsAdapter
    /**
     * Set from the arguments in onCreate; if the argument is absent it stays unset, and the read
     * in onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var eventOfferDetail: EventOfferDetail

    /**
     * Nullable because of the as? cast in onAttach; when the activity is not a NavigationRouter,
     * calendar, video, call and favorite clicks do nothing.
     */
    private var homeActivityInterface: NavigationRouter? = null
    private lateinit var navigationInterface: Navigator

    private fun initRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.recyclerEventDetails)?.let {
            // The calendar callback casts the item to EventListItems.EventItemWithDetails, which
            // throws for any other type. Navigate asks the presenter for a store only when the
            // head item has a storeId. Favorite clicks are wrapped with this fragment in a
            // FavoriteClickAction and passed to checkAuthentication.
            adapter = EventDetailsAdapter(
                context = fragmentContext,
                onCalendarClicked = {
                    homeActivityInterface?.addEventToCalendar((eventOfferDetail as EventListItems.EventItemWithDetails))
                },
                onVideoClicked = { headItem ->
                    homeActivityInterface?.showYoutubeVide(headItem.videoUrl)
                },
                onPdfClicked = { headItem ->
                    navigationInterface.openPdfCataloguesFragment(arrayListOf(headItem.pdfLink))
                },
                onNavigateClicled = { headItem ->
                    headItem.storeId?.let { storeId ->
                        presenter.loadStore(storeId)
                    }
                },
                onCallStoreClicked = { headItem ->
                    homeActivityInterface?.callNumber(headItem.contactNumber)
                },
                onReadMoreClicked = { url, title ->
                    navigationInterface.showWebView(
                        url = url,
                        title = title,
                        screenName = getString(R.string.sn_event_offer_details_web_view)
                    )
                },
                onFavoriteClicked = { item ->
                    //Event Favoring is only valid for Authenticated Users
                    homeActivityInterface?.checkAuthentication(FavoriteClickAction(this, item))
                }
            )

            it.adapter = adapter
        }

        // Looks the view up again to set a vertical LinearLayoutManager, without which the
        // RecyclerView lays out no rows.
        view?.findViewById<RecyclerView>(R.id.recyclerEventDetails)?.let {
            it.layoutManager = LinearLayoutManager(fragmentContext)
        }
    }

    /**
     * Offer items get the offer screen name, and every other EventOfferDetail gets the event
     * screen name.
     */
    override val firebaseScreenName: Int? get() =
        when (eventOfferDetail) {
            is Offer -> {
                R.string.sn_offer_detail
            }
            else -> {
                R.string.sn_event_detail
            }
        }

    override fun logFavoriteEvent(isFavorite: Boolean, favoriteType: FavoriteType) {
        // Screen name chosen by the position of the favorite type
        val screenName = when (favoriteType.ordinal) {
            // Ordinal 1 gives the event screen name and 2 gives the offer screen name; any other
            // ordinal logs "unknown". Reordering the FavoriteType constants therefore changes what
            // is logged.
            1 -> {
                getString(R.string.sn_event_detail)
            }
            2 -> {
                getString(R.string.sn_offer_detail)
            }
            else -> "UNKNOWN".lowercase(Locale.getDefault())
        }

        // Logged under the "favorite" category with the chosen screen name; a true isFavorite
        // picks the remove-action label and false picks the add-action label.
        analyticsManager.trackEvent(
            "favorite",
            screenName,
            getString(if (isFavorite) R.string.action_remove_favorite_item else R.string.action_add_favorite_item)

        )
    }

    override fun notifyEventsFetched(items: ArrayList<out AdapterItem<*>>) {
        adapter.setItems(items)
    }

    override fun notifyFavoriteItem() {
        // Rebinds every row rather than only the changed favorite item.
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        homeActivityInterface = (context as? NavigationRouter)
        // Hard cast: the parent fragment must implement Navigator, or attaching throws.
        navigationInterface = parentFragment as Navigator
    }

    //region - LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Unchecked cast; any component other than ActivityComponentImpl throws
        // ClassCastException.
        val presentationComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl

        // Builds the presenter and the managers from the presentation component
        presentationComponent.run {
            val api = AppComponent.getApi(appComponent)
            injectedPresenter = EventDetailPresenterImpl(
                storeRepository,
                EventRepository(api),
                OfferRepository(api),
                presentationComponent.favoriteRepository,
                AppComponent.getMallConfig(appComponent),
            )

            analyticsManager = AppComponent.getAnalyticsManager(appComponent)
            ecommerceAnalyticsManager = appComponent.cacheProvider.get()
        }

        remoteConfigManager = AppComponent.getMallConfig(presentationComponent.appComponent)

        // The presenter and the managers are all assigned above, before the base onCreate runs;
        // the argument is read only afterwards.
        super.onCreate(savedInstanceState)

        getParamsSafe<EventOfferDetail>(KEY_EVENT_OFFER_DETAIL)?.let {
            this.eventOfferDetail = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before loadEventOffer, so the lateinit adapter already exists if the presenter
        // calls notifyEventsFetched straight away.
        initRecyclerView()

        presenter.loadEventOffer(eventOfferDetail)

        view.findViewById<RelativeLayout>(R.id.layoutTopBar).apply {
            // The title stays blank until the presenter supplies one through setTitle.
            findViewById<TextView>(R.id.textTitle).text = ""
            findViewById<View>(R.id.imageTopBarBack).setOnSafeClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun openStoreOnMap(store: Store?) {
        // A null store is ignored and no map opens.
        store?.let {
            navigationInterface.showStoreOnMap(navigate = true, store = it)
        }
    }

    override fun setTitle(@StringRes title: Int) {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)
            ?.setText(title)
    }

    override fun showFavoriteUpdateResult(isFavorite: Boolean) {
        // Returns without a toast when isFavorite is false; only true shows the confirmation.
        if (!isFavorite) return
        val toast = Toast(context)
        val layout =
            LayoutInflater.from(context).inflate(
                R.layout.layout_custom_toast,
                toast.view?.findViewById<LinearLayout>(R.id.custom_toast_container)
            )

        toast.duration = Toast.LENGTH_SHORT
        // Placed at the bottom with a 140-pixel vertical offset.
        toast.setGravity(Gravity.BOTTOM, 0, 140)

        layout.findViewById<TextView>(R.id.toastText).text =
            getString(R.string.msg_add_to_fav_success_toast)
        // The inflated custom layout replaces the default toast view before it is shown.
        toast.view = layout
        toast.show()
    }

    companion object {
        /**
         * The arguments key that getParamsSafe reads in onCreate.
         */
        private const val KEY_EVENT_OFFER_DETAIL = "KEY_EVENT_OFFER_DETAIL"
    }
}
