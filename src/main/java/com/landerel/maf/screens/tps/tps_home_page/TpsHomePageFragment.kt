/*
 * Hosts a tabbed screen: onCreateView inflates a data-bound layout, and onViewCreated builds a
 * four-page pager adapter on the child fragment manager, links the tab strip to it and opens the
 * page passed under "KEY_TAB_INDEX". Page selections are forwarded to a TpsNavigator found on
 * attach. refreshMyVehiclesData reaches into the adapter, so it may only be called after initViews
 * has run.
 */
package com.landerel.maf.screens.tps.tps_home_page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.databinding.TabbedNavigationBinding
import app.tps.navigation.TpsNavigator
import app.tps.home.TpsHomePagerAdapter
import app.tps.home.TpsHomePagePresenter
import app.ui.util.setOnSafeClickListener
import kotlinx.android.synthetic.main.fragment_tps_home_page.*

class TpsHomePageFragment : BaseMvpFragment<TpsHomePageView, TpsHomePagePresenter>() {

    private lateinit var binding: TabbedNavigationBinding
    private lateinit var adapter: TpsHomePagerAdapter

    override val firebaseScreenName: Int? = null

    private var navigationInterface: TpsNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checks the parent first, then the grandparent; if neither is a TpsNavigator, page
        // changes are simply not reported.
        navigationInterface = parentFragment as? TpsNavigator

        if (navigationInterface == null) {
            navigationInterface = parentFragment?.parentFragment as? TpsNavigator
        }
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set by the time the base
        // class's onCreate executes.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tps_home_page,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    fun refreshMyVehiclesData(){
        // Throws UninitializedPropertyAccessException if called before initViews assigns adapter,
        // and does nothing when the adapter has no vehicles page.
        adapter.vehiclesFragment?.refreshVehiclesData()
    }

    private fun initViews() {
        binding.navigationBar.findViewById<TextView>(R.id.textTitle)?.setText(R.string.tps_my_car_details)
        binding.navigationBar.findViewById<ImageView>(R.id.imageTopBarBack)?.setOnSafeClickListener { activity?.onBackPressed() }

        adapter =
            TpsHomePagerAdapter(
                childFragmentManager,
                listOf(
                    getString(R.string.tps_my_reserved_parking),
                    getString(R.string.tps_home_page_tab_layout_my_receipts_tab_title),
                    getString(R.string.tps_home_page_tab_layout_my_vehicles_tab_title),
                    getString(R.string.tps_home_page_tab_layout_my_cards_tab_title)
                )
            )

        viewPager?.adapter = adapter

        // Keeping as many offscreen pages as the adapter holds means that, with four tabs, no page
        // is torn down while the user swipes between them.
        viewPager?.offscreenPageLimit = adapter.count

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    navigationInterface?.setCurrentHomePageTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            }
        )

        // setupWithViewPager creates one tab per adapter page, labelled from the adapter's page
        // titles, so the order of the titles list sets the tab order.
        tabLayout?.setupWithViewPager(viewPager)

        (getParamsSafe("KEY_TAB_INDEX") as Int?)?.let {
            // When no index was passed, the pager stays on its default first page.
            viewPager?.currentItem = it
        }
    }

    companion object {
        /**
         * These indices match the order of the titles list in initViews, so reordering one
         * requires reordering the other.
         */
        const val TPS_TABS_COUNT = 4

        const val TPS_HOME_PAGE_TAB_MY_RESERVATIONS_TAB = 0
        const val TPS_HOME_PAGE_TAB_MY_RECEIPTS_TAB = 1
        const val TPS_HOME_PAGE_TAB_MY_VEHICLES_TAB = 2
        const val TPS_HOME_PAGE_TAB_MY_CARDS_TAB = 3
    }
}
