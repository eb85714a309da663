/*
 * Shows parking availability as a list with one tab per distinct parking area, plus
 * pull-to-refresh and a last-updated line. onCreate builds the presenter and managers from the
 * activity component. onViewCreated wires up the views and then starts observing the parking
 * summary. The presenter sends results back through bindData, which rebuilds the tabs, restores
 * the earlier tab selection and filters the adapter by the selected tab's text.
 */
package com.landerel.maf.screens.parkingavailability

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.util.setOnSafeClickListener
import app.di.component.AppComponent
import app.di.modules.AppServiceFactory
import app.parking.ParkingAvailabilityAdapter
import app.parking.ParkingAvailabilityContract
import app.parking.ParkingAvailabilityPresenter
import com.belongi.citycenter.R
import com.google.android.material.tabs.TabLayout
import com.landerel.maf.screens.common.views.BaseMvpFragment

class ParkingAvailabilityFragment : BaseMvpFragment<ParkingAvailabilityView, ParkingAvailabilityContract>(), ParkingAvailabilityView {

    /**
     * Created in initViews and used by bindData and the tab listener, so nothing may reach it
     * before onViewCreated has run.
     */
    private lateinit var adapter: ParkingAvailabilityAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parking_availability, container, false);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the presentation component before the base class sets up the presenter
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val parkingManager = component.appComponent.parkingSummaryLoader.get()
        val dateHelper = AppServiceFactory.providesDateFormatter(component.dialogStyleHelper)
        injectedPresenter = ParkingAvailabilityPresenter(parkingManager, dateHelper)
        analyticsManager = AppComponent.provideAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing starts so the adapter already exists whenever bindData is first
        // called.
        initViews();
        presenter.observeParkingSummary()
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.parking_availability)

        view?.findViewById<RecyclerView>(R.id.recyclerParking)?.layoutManager = LinearLayoutManager(fragmentContext)
        adapter = ParkingAvailabilityAdapter(fragmentContext)
        view?.findViewById<RecyclerView>(R.id.recyclerParking)?.adapter = adapter

        view?.findViewById<TabLayout>(R.id.tabLayout)?.addOnTabSelectedListener(
                object: TabLayout.OnTabSelectedListener
                {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Filters the adapter by the tab's text; bindData triggers the same filter
                        // after it rebuilds the tabs.
                        adapter.ParkingAvailabilityFilter().filter(tab.text)
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageView>(R.id.imageTopBarBack)?.let {
            it.setOnSafeClickListener {
                activity?.onBackPressed()
            }
        }
        // Pull-to-refresh asks the presenter to reload, and bindData turns the spinner off again.
        view?.findViewById<SwipeRefreshLayout>(R.id.layoutRefresh)?.setOnRefreshListener { presenter.loadSummary() }
    }

    private fun updateLastUpdatedText() {

        // Called at the end of each bindData, so the text shows the date the presenter reports at
        // the moment of binding.
        view?.findViewById<TextView>(R.id.textLastUpdated)?.text = getString(R.string.last_updated, presenter.getCurrentDate())
    }

    companion object {}

    override val firebaseScreenName: Int?
        get() = R.string.screen_parking_availability

    override fun bindData(items: ArrayList<ParkingAvailabilityAdapter.ParkingAvailabilityItem>) {
        hideProgress()

        view?.findViewById<RecyclerView>(R.id.recyclerParking)?.visibility = View.INVISIBLE
        adapter.setItems(items)

        val tabLayout = view?.findViewById<TabLayout>(R.id.tabLayout)
        // Keep the previously selected tab across reloads
        val selectedTab = tabLayout?.selectedTabPosition!!.takeIf { it >= 1 } ?: run { 0 }
        tabLayout?.removeAllTabs()
        // Keeps the first item for each parking area, in list order: areas A, B, A, C give tabs A,
        // B, C.
        val distinctSpace = HashSet<CharSequence?>()
        val distinctSpaceSummary = ArrayList<ParkingAvailabilityAdapter.ParkingAvailabilityItem>()
        items.forEach {
            if (distinctSpace.add(it.parkingArea)) {
                distinctSpaceSummary.add(it)
            }
        }
        var insertIndex = 0
        distinctSpaceSummary.forEach {
            // Null or empty areas get no tab and do not advance insertIndex.
            it.parkingArea?.let { text ->
                if (text.isNotEmpty()) {
                    val tab = tabLayout?.newTab()?.setText(text)
                    // insertIndex is post-incremented, so insertIndex-1 is the position just used.
                    // The tab is created selected only when that position equals the saved one.
                    tabLayout?.addTab(tab!!, insertIndex++, selectedTab == insertIndex-1)
                }
            }
        }
        // Reselects the saved position and filters by the selected tab's text, or by an empty
        // string if no tab is selected. With no tabs, the list is not filtered and the tab bar's
        // visibility is not changed.
        if (tabLayout?.tabCount ?: 0 > 0) {
            tabLayout?.getTabAt(selectedTab)?.select()
            tabLayout?.visibility = View.VISIBLE
            adapter.ParkingAvailabilityFilter().filter(tabLayout
                ?.getTabAt(tabLayout?.selectedTabPosition!!)?.text ?: "")
        }
        // The list stays invisible until 100 ms after binding, which covers the item swap and the
        // tab filter.
        Handler().postDelayed({
            view?.findViewById<RecyclerView>(R.id.recyclerParking)?.visibility = View.VISIBLE
        }, 100)

        view?.findViewById<SwipeRefreshLayout>(R.id.layoutRefresh)?.isRefreshing = false
        updateLastUpdatedText()
    }

    /**
     * The last-updated line is hidden while loading and shown again by hideProgress, which
     * bindData also calls first.
     */
    override fun showProgress() {
        super.showProgress()
        view?.findViewById<TextView>(R.id.textLastUpdated)?.visibility = View.GONE
    }

    override fun hideProgress() {
        super.hideProgress()
        view?.findViewById<TextView>(R.id.textLastUpdated)?.visibility = View.VISIBLE
    }
}
