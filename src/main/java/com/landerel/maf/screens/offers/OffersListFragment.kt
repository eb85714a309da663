/*
 * Shows a list of offers, either for one store or for a filter tab, and passes adapter clicks to
 * the hosting activity's router or to the parent fragment. onCreate builds the presenter and
 * managers before super.onCreate, hands the presenter the store, filter and offers observable,
 * then builds the adapter. onViewCreated wires the RecyclerView and header, then asks the
 * presenter for offers. Results come back through onOffersFetched, which fills the adapter or
 * shows an empty state, while the list stays hidden until makeRecyclerViewVisible runs.
 */
package com.landerel.maf.screens.offers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.events.adapter.EventListItems
import app.events.adapter.EventAdapterFactory
import app.home.NavigationRouter
import app.offers.OffersPresenter
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.FullscreenImageActivity
import com.landerel.maf.screens.common.views.BaseMvpFragment
import io.reactivex.Observable

class OffersListFragment : BaseMvpFragment<OffersListView, OffersPresenter>(), OffersListView {

    /**
     * Evaluated on each read from presenter.hasStore(), so it follows the store handed to the
     * presenter in onCreate.
     */
    override val firebaseScreenName: Int? get() {
        return if (presenter.hasStore())
            R.string.sn_store_offers
        else null
    }

    /**
     * The change is queued with post on the RecyclerView, and the view is looked up again when it
     * runs, so a view gone by then is skipped.
     */
    override fun makeRecyclerViewVisible() {
        view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.post {
            view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.visibility = View.VISIBLE
        }
    }

    private lateinit var offersObservable: Observable<ArrayList<Offer>>

    private lateinit var adapter: EventListItems

    /**
     * Receives navigate-to-store clicks from the adapter.
     */
    private lateinit var parentFragmentInterface: FragmentInterface

    interface FragmentInterface {
        fun navigateToStore(item: EventListItems.EventItemWithDetails)
    }

    companion object {
        /**
         * store and tabTitle may be null; both are stored in the arguments bundle, while the
         * observable is kept only on the instance.
         */
        fun newInstance(
            store: Store?,
            offersObservable: Observable<ArrayList<Offer>>,
            tabTitle: String?
        ):
                OffersListFragment {
            val fragment = OffersListFragment()
            fragment.arguments = Bundle()
            // The key holds the store itself, not a flag; parseIntentParameters reads it back
            // under the same key.
            fragment.arguments!!.putParcelable("KEY_IS_FROM_STORE_DETAIL", store)
            fragment.arguments!!.putString("KEY_TAB_TITLE", tabTitle)
            // Set only here, not in arguments; onCreate reads it, and one the system re-creates
            // closes there.
            fragment.offersObservable = offersObservable
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts are unchecked: the parent fragment must implement FragmentInterface and the
        // context must be a NavigationRouter, or attaching throws ClassCastException.
        parentFragmentInterface = parentFragment as FragmentInterface
        homeActivityInterface = context as NavigationRouter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_offer_list, container, false)

    /**
     * Handles the calendar, read-more and call clicks from the adapter.
     */
    private lateinit var homeActivityInterface: NavigationRouter


    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires the presentation component to be an
        // AppComponent.ActivityComponentImpl; the presenter and all three managers are assigned
        // before super.onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = OffersPresenter(component.activity)

        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        parseIntentParameters()
        // Store and filter reach the presenter before the observable; initAdapter runs even after
        // finish(), so the adapter exists in both cases.
        if (::offersObservable.isInitialized) presenter.setOffersObservable(offersObservable) else finish()
        initAdapter()
    }

    /**
     * The adapter from onCreate is attached and the views configured before requestOffers, so
     * offers sent to onOffersFetched land in a list that is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initViews()
        loadOffers()
    }

    private fun parseIntentParameters() {
        // The nullable casts accept a null result, but a value of any other type throws
        // ClassCastException.
        presenter.setStore(getParamsSafe("KEY_IS_FROM_STORE_DETAIL") as Store?)
        presenter.setFilter((getParamsSafe("KEY_TAB_TITLE") as String?))
    }

    private fun loadOffers() {
        presenter.requestOffers()
    }

    private fun initAdapter() {
        // The callbacks route to the activity's router or the parent fragment; the navigate button
        // is always shown, the calendar button only when remote config enables it.
        adapter = EventAdapterFactory.create(
            "cc",
            { offer: EventListItems.EventItemWithDetails ->
                homeActivityInterface.addOfferToCallendar(
                    offer
                )
            },
            onReadMoreClicked = { eventDetail -> homeActivityInterface.openEventDetails(eventDetail) },
            onCallStoreClicked = { offer -> homeActivityInterface.callNumber(offer.contactNumber) },
            onNavigateToStoreClicked = { offer -> parentFragmentInterface.navigateToStore(offer) },
            onItemClicked = { offer ->
                FullscreenImageActivity.launch(requireParentFragment(), offer.image ?: "")
            },
            showNavigateButton = true,
            showAddToCalendarButton = remoteConfigManager.isAddToCalendarEnabled(),
        )
    }

    private fun initRecyclerView() {
        // Needs initAdapter to have run in onCreate; otherwise reading the lateinit adapter
        // throws.
        view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.adapter = adapter.adapter
        view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.layoutManager = LinearLayoutManager(fragmentContext)
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)
            ?.setText(R.string.offers_page_title)
        // The list starts hidden; makeRecyclerViewVisible shows it later.
        view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.visibility = View.GONE
        // Without a store the header group is hidden and the list's top margin is set to 0, which
        // requires its layout params to be ConstraintLayout.LayoutParams.
        if (!presenter.hasStore()) {
            view?.findViewById<Group>(R.id.groupHeaderView)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                }
            }
        } else {
            // With a store, the title set above is replaced by the store's title.
            view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)
                ?.text = presenter.getStoreTitle()
        }
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageView>(R.id.imageTopBarBack)
            ?.setOnClickListener { activity?.onBackPressed() }
        // Consumes clicks on the root layout.
        view?.findViewById<ConstraintLayout>(R.id.layoutRoot)?.setOnClickListener { }
        // Store lists get only bottom padding; other lists also get padding_offer_item at the top.
        if (presenter.hasStore())
            view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.setPadding(
                0, 0, 0,
                fragmentContext.resources.getDimensionPixelSize(R.dimen.padding_offer_bottom)
            )
        else {
            view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.setPadding(
                0,
                fragmentContext.resources.getDimensionPixelSize(R.dimen.padding_offer_item),
                0,
                fragmentContext.resources.getDimensionPixelSize(R.dimen.padding_offer_bottom)
            )
        }
    }

    /**
     * An empty result shows the empty state and leaves the adapter's items unchanged.
     */
    override fun onOffersFetched(offers: ArrayList<out EventListItems.EventItemWithDetails>) {
        if (offers.isEmpty()) {
            showEmptyState()
        } else {
            adapter.setItems(offers)
        }
    }

    private fun showEmptyState() {
        view?.findViewById<LinearLayout>(R.id.layoutEmptyState)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.layoutEmptyState)?.findViewById<ImageView>(R.id.imageEmpty)
            ?.setImageResource(getEmptyImage())
        view?.findViewById<LinearLayout>(R.id.layoutEmptyState)?.findViewById<TextView>(R.id.textEmpty)
            ?.text = getEmptyText()
    }

    /**
     * Maps the filter tab to an illustration; an unknown or null filter gives 0, which is not a
     * drawable resource.
     */
    private fun getEmptyImage(): Int {
        return when (presenter.getFilter()) {
            "ENTERTAINMENT" -> R.drawable.icon_empty_offers_enternainment
            "ALL" -> R.drawable.icon_empty_offer_all
            "SHOPPING" -> R.drawable.icon_empty_offer_shopping
            "DINING" -> R.drawable.icon_empty_offers_dining
            else -> 0
        }
    }

    /**
     * "ALL" gets a fixed text; any other filter is lowercased with its first letter capitalised,
     * so "DINING" becomes "Dining" inside empty_offer_results, and a null filter is passed on as
     * null.
     */
    private fun getEmptyText(): CharSequence {
        return when (presenter.getFilter() == "ALL") {
            true -> fragmentContext.getString(R.string.empty_offer_results_all)
            false -> {
                fragmentContext.getString(
                    R.string.empty_offer_results,
                    presenter.getFilter()?.lowercase()?.replaceFirstChar { it.uppercase() }
                )
            }
        }
    }

    /**
     * Closes the fragment itself and returns true so the back press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * A null id does nothing; otherwise the position is looked up inside post, and if no item has
     * that id, indexOfFirst gives -1, which is passed on to scrollToPosition.
     */
    override fun scrollToItem(offer : String?) {
        offer?.let {
            view?.findViewById<RecyclerView>(R.id.recyclerOffers)?.post {
                view?.findViewById<RecyclerView>(R.id.recyclerOffers)
                    ?.scrollToPosition(adapter.items.indexOfFirst { it.id == offer })
            }
        }
    }
}
