/*
 * Shows the offers screen as tabbed pages. Once the view exists it sets up the title, back button
 * and pager, then asks the presenter for offers. The presenter replies through onOffersFetched,
 * which builds an OffersPagerAdapter from the returned PagerItems and links the TabLayout to the
 * pager. Store navigation from child lists is handed to the presenter, and map requests go to the
 * parent navigator captured in onAttach.
 */
package com.landerel.maf.screens.valvolix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.belongi.citycenter.R
import com.google.android.material.tabs.TabLayout
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.offers.OffersListFragment

import app.di.component.AppComponent
import app.events.adapter.EventListItems
import app.navigation.Navigator as NavigationContainerFragmentInterface
import app.valvolix.ValvoLixPresenter
import app.valvolix.ValvoLixPresenterImpl

class ValvoLixFragment : BaseMvpFragment<ValvoLixView, ValvoLixPresenter>(), ValvoLixView, OffersListFragment.FragmentInterface {
    private lateinit var adapter: OffersPagerAdapter

    companion object {
        fun newInstance() = ValvoLixFragment()
    }

    /**
     * Set in onAttach from the parent fragment; the cast fails if the fragment is not hosted by a
     * Navigator parent.
     */
    private lateinit var navigationInterface: NavigationContainerFragmentInterface


    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.text = "${getString(R.string.offers_page_title)}"
        val viewPager = view?.findViewById<ViewPager>(R.id.viewPagerOffers)
        // Keeps up to ten pages on each side of the current one alive, so tab switches within that
        // range keep their fragments.
        viewPager?.offscreenPageLimit = 10
        val backButton = view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageButton>(R.id.imageTopBarBack)
        backButton?.setOnClickListener { activity?.onBackPressed() }

    }

    override val firebaseScreenName: Int? = R.string.sn_offers_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationInterface = (parentFragment as NavigationContainerFragmentInterface)
    }

    /**
     * Returning true marks the back press as handled here.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
    override fun navigateToStore(item: EventListItems.EventItemWithDetails) {
        presenter.navigateToStore(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = ValvoLixPresenterImpl(component.activity,component.storeRepository)
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mall_offers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Requested only after initViews, so the pager already exists when the result arrives.
        presenter.requestOffers()
    }

    override fun openStoreOnMap(store: Store?) {
        // A null store is ignored; otherwise the parent navigator shows it on the map, with true
        // as the first argument.
        store?.let { navigationInterface.showStoreOnMap(true, it) }
    }

    override fun onOffersFetched(offers: ArrayList<OffersPagerAdapter.PagerItem>?) {
        // A null result leaves the pager unchanged. Each non-null result replaces the adapter, and
        // setupWithViewPager rebuilds the tabs from getPageTitle.
        if (offers != null) {
            adapter = OffersPagerAdapter(this.childFragmentManager, offers)
            view?.findViewById<ViewPager>(R.id.viewPagerOffers)?.adapter = adapter
            adapter.notifyDataSetChanged()
            view?.findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.viewPagerOffers))
        }

    }


}
