/*
 * Shows a parking summary screen: when its view is created it shows a loading state, starts
 * observing the presenter's parking summary and triggers a fetch, and the presenter answers
 * through bindData. bindData either fills in totals, percentages, an arc gauge and a last-updated
 * line, or shows an out-of-service layout when the summary is null. Pull-to-refresh fetches again
 * without the full loading state. Service buttons are hidden according to presenter flags and
 * navigate through the host activity's NavigationRouter.
 */
package com.landerel.maf.screens.parkinghome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belongi.citycenter.R
import com.github.lzyzsd.circleprogress.ArcProgress
import com.landerel.maf.data.usecases.parking.ParkingSummary
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.view.LottieProgressView
import com.landerel.maf.view.ServiceItemView
import app.di.component.AppComponent
import app.di.modules.AppServiceFactory
import app.core2.DateFormatter
import app.home.NavigationRouter
import app.rx.list.ParkingHomePresenter
import app.rx.list.ParkingHomePresenterImpl
import app.rx.list.EvnoLixAction
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import javax.inject.Inject

class ParkingHomeFragment : BaseMvpFragment<ParkingHomeView, ParkingHomePresenter>(),
    ParkingHomeView {

    companion object

    /**
     * Null when the host context does not implement NavigationRouter, in which case every
     * navigation click does nothing.
     */
    private var navigationInterface: NavigationRouter? = null

    @Inject
    internal lateinit var dateHelper: DateFormatter

    override val firebaseScreenName: Int?
        get() = R.string.screen_parking

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the field null instead of throwing when the host is not a
        // NavigationRouter.
        navigationInterface = context as? NavigationRouter
    }

    // Dependencies are injected before the base class sets up the presenter
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val appComponent = component.appComponent
        injectedPresenter = ParkingHomePresenterImpl(
            appComponent.parkingSummaryLoader.get(),
            AppServiceFactory.providesDateFormatter(component.dialogStyleHelper),
            component.getActivity(),
            AppComponent.provideRemoteConfigManager(appComponent)
        )
        analyticsManager = AppComponent.provideAnalyticsManager(appComponent)
        ecommerceAnalyticsManager = appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(appComponent)
        dateHelper = AppServiceFactory.providesDateFormatter(component.dialogStyleHelper)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_parking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and flag-based hiding need the inflated view, so this runs here rather than in
        // onCreate.
        initViews()
        showProgress()
        // Observation starts before the fetch is triggered, so the fetch's result has a subscriber
        // that can reach bindData.
        presenter.observeParkingSummary()
        presenter.fetchParkingSummary()
    }

    override fun bindData(parkingSummary: ParkingSummary?) {
        // Runs on the UI thread so it may be called from a background thread; if the fragment has
        // no activity, nothing is updated.
        activity?.runOnUiThread {
            // Stops the pull-to-refresh spinner on success and on the null (out-of-service)
            // outcome alike.
            view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            hideProgress()

            parkingSummary?.let {
                view?.findViewById<TextView>(R.id.txTotalParking)?.text =
                    String.format("%,d", it.totalParking)
                view?.findViewById<TextView>(R.id.txAvailableCount)?.text = it.availablePercentage
                view?.findViewById<TextView>(R.id.txOccupiedCount)?.text = it.occupiedPercentage
                showParkingAvailabilityProgress(it)
                updateLastUpdatedText()
                updateParkingInfoButtonVisibility()

                view?.findViewById<ConstraintLayout>(R.id.lytAvailableParkingInfo)?.visibility =
                    View.VISIBLE
                view?.findViewById<TextView>(R.id.txSubTitle)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.txLastUpdated)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.layoutParkingOutOffService)?.visibility =
                    View.GONE
            } ?: run {
                // The last-updated text is refreshed even when no summary is available.
                updateLastUpdatedText()

                view?.findViewById<ConstraintLayout>(R.id.lytAvailableParkingInfo)?.visibility =
                    View.GONE
                view?.findViewById<ConstraintLayout>(R.id.layoutParkingOutOffService)?.visibility =
                    View.VISIBLE
            }
        }
    }

    private fun initViews() {
        // Each disabled feature hides its button; click listeners are still attached below, but a
        // gone view cannot be tapped.
        if (!presenter.isReserveEnabled()) {
            view?.findViewById<ServiceItemView>(R.id.btnParkingAvailability)?.visibility = View.GONE
        }
        if (!presenter.isPaymentEnabled()) {
            view?.findViewById<ServiceItemView>(R.id.btnFenlaTor)?.visibility = View.GONE
        }
        if (!presenter.isMapEnabled()) {
            view?.findViewById<ServiceItemView>(R.id.btnTicketlessParking)?.visibility = View.GONE
        }
        if (!presenter.isNotificationEnabled()) {
            view?.findViewById<ServiceItemView>(R.id.btnEvnoLix)?.visibility = View.GONE
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener {
            // Unlike the first load, this does not call showProgress, so the current content stays
            // visible while refreshing.
            presenter.fetchParkingSummary()
        }

        view?.findViewById<ServiceItemView>(R.id.btnParkingAvailability)?.let {
            it.setOnSafeClickListener {
                navigationInterface?.navigateToParkingAvailability()
            }
        }

        view?.findViewById<ServiceItemView>(R.id.btnFenlaTor)?.let {
            it.setOnSafeClickListener {
                navigationInterface?.navigateToFenlaTor()
            }
        }

        view?.findViewById<ImageView>(R.id.btnInfo)?.let {
            it.setOnSafeClickListener {
                // Clicking does nothing when the presenter has no info link.
                presenter.getParkingInfoLink()?.let { link ->
                    navigationInterface?.navigateToDeepLink(
                        link,
                        "parking_information"
                    )
                }
            }
        }

        view?.findViewById<ServiceItemView>(R.id.btnTicketlessParking)?.let {
            it.setOnSafeClickListener {
                navigationInterface?.navigateToDeepLink(
                    "/ticketless_parking",
                    "ticketless_parking"
                )
            }
        }

        view?.findViewById<ServiceItemView>(R.id.btnEvnoLix)?.let {
            it.setOnSafeClickListener {
                navigationInterface?.checkAuthentication(EvnoLixAction(this@ParkingHomeFragment))
            }
        }
    }

    override fun showProgress() {
        // The whole refresh layout is hidden, so the loading animation replaces the content rather
        // than overlaying it.
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
        view?.findViewById<LottieProgressView>(R.id.progressBalance)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.txLastUpdated)?.visibility = View.GONE
        // Hidden unconditionally here; hideProgress restores it only if notifications are enabled.
        view?.findViewById<ServiceItemView>(R.id.btnEvnoLix)?.visibility = View.GONE
    }

    override fun hideProgress() {
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
        view?.findViewById<LottieProgressView>(R.id.progressBalance)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.txLastUpdated)?.visibility = View.VISIBLE

        view?.findViewById<ServiceItemView>(R.id.btnEvnoLix)?.let {
            // Re-applies the notification flag because showProgress hid this button regardless of
            // the flag.
            it.setVisibleOrGone(presenter.isNotificationEnabled())
        }
    }

    private fun updateLastUpdatedText() {
        view?.findViewById<TextView>(R.id.txLastUpdated)?.text = getString(
            R.string.parking_summary_last_updated,
            presenter.getLastFetchDateText()
        )
    }

    private fun showParkingAvailabilityProgress(parkingSummary: ParkingSummary) {
        view?.findViewById<ArcProgress>(R.id.arcProgress)?.let { progress ->
            val percent = parkingSummary.available
                .toFloat() / parkingSummary.totalParking * 100
            // toInt truncates, so 33.9 becomes 33.
            progress.progress = percent.toInt()
        }
    }

    private fun updateParkingInfoButtonVisibility() {
        // Only ever makes the button visible; nothing here hides it again if the link later
        // becomes null.
        if (presenter.getParkingInfoLink() != null) {
            view?.findViewById<ImageView>(R.id.btnInfo)?.visibility = View.VISIBLE
        }
    }
}
