/*
 * Runs the smart-parking home screen: a parking summary, the user's vehicles and reserved
 * parkings, driven by a presenter that is built once from the activity's dependency component. The
 * presenter calls back through the SmartParkingView methods, which mostly set fields on the data
 * binding (parkingState, displayMode, summary, owner, expanded) or update views looked up by id.
 * onAttach captures the host as a NavigationRouter, and onCreate pulls the analytics, config and
 * preferences managers before the view exists, so onViewCreated can wire the click listeners and
 * log the entry event. Every navigation goes through the nullable navigator and is skipped when
 * the host is not a router.
 */
package app.home.listeners

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.belongi.citycenter.R
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor
import com.landerel.maf.data.usecases.parking.ParkingSummary
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.databinding.FragmentSmartParkingBinding
import com.landerel.maf.screens.smartparking.SmartParkingPresenterImpl
import app.annotation.Priority
import app.auth.model.IdentityInfo
import app.core2.DateFormatter
import app.data.repository.ApiHolder
import app.data.vms.mapping.TpsVmsRepository
import app.di.component.AppComponent
import app.di.modules.AppServiceFactory
import app.home.NavigationRouter
import app.mall.config.MallConfig
import app.parking.reservation.pager.ParkingState as DisplayMode
import app.parking.reservation.pager.ZenmeTorPagerAdapter
import presentation.fragment.BindingFragment
import app.tps.TpsScreen
import app.ui.util.openTpsScreen
import app.ui.util.setOnSafeClickListener

@Priority(R.string.sn_smart_parking)
class SmartParkingFragment :
    BindingFragment<ParkingVehiclesView>(), SmartParkingView {

    // Presenter is built lazily from the activity's DI component
    private val presenterLazy = lazy {
        (presentationComponent as AppComponent.ActivityComponentImpl).run {
            // The cast requires presentationComponent to be an ActivityComponentImpl. The
            // presenter receives this fragment as its view and takes its services from
            // appComponent.
            SmartParkingPresenterImpl(
                this@SmartParkingFragment,
                appComponent.authenticationManager.get(),
                appComponent.parkingSummaryLoader.get(),
                AppComponent.getMallConfig(appComponent),
                appComponent.schedulersProvider.get(),
                getTpsVmsRepository(),
                mallRepoProvider.get(),
                AppServiceFactory.providesDateFormatter(this.dialogStyleHelper)
            )
        }
    }

    /**
     * Every createPresenter() call in this class returns this one lazy instance, so repeated calls
     * never build a second presenter.
     */
    override fun createPresenter() = presenterLazy.value

    override val layoutId = R.layout.fragment_smart_parking

    /**
     * expanded is first set to true in onViewCreated, and from then on each call flips it.
     */
    fun toggleVisibility() {
        // Only toggles once the expanded state has been set
        (binding as FragmentSmartParkingBinding).expanded?.let {
            (binding as FragmentSmartParkingBinding).expanded = !it
        }
    }

    /**
     * Only true has an effect, and it stops the pull-to-refresh spinner; false leaves the spinner
     * as it is.
     */
    override fun setBlocked(status: Boolean) {
        if (status) {
            view?.findViewById<SwipeRefreshLayout>(R.id.smartParkingRefreshLayout)?.isRefreshing =
                false
        }
    }

    /**
     * Only true has an effect, and it starts the refresh spinner.
     */
    override fun setNoVehiclesVisible(status: Boolean) {
        if (status) {
            view?.findViewById<SwipeRefreshLayout>(R.id.smartParkingRefreshLayout)?.isRefreshing =
                true
        }
    }

    override fun showPlanVisit() {
        (binding as FragmentSmartParkingBinding).displayMode = DisplayMode.EMPTY_STATE
    }

    override fun showReservations() {
        (binding as FragmentSmartParkingBinding).parkingState = ParkingState.HIDDEN
    }

    override fun showSummaryLoading() {
        (binding as FragmentSmartParkingBinding).parkingState = ParkingState.NOT_LOGGED_IN
    }

    override fun refreshContent() {
        (binding as FragmentSmartParkingBinding).displayMode = DisplayMode.LOADING
    }

    /**
     * The list is copied into a new ArrayList that the pager adapter receives. Each item's
     * callback opens the TPS home page and logs the view-details event.
     */
    override fun showReservedParkings(reservations: List<ZenmeTor>) {
        view?.findViewById<ViewPager2>(R.id.pagerReservations)?.apply {
            val items = arrayListOf<ZenmeTor>()
            reservations.toCollection(items)
            adapter = ZenmeTorPagerAdapter(this@SmartParkingFragment, items, {
                navigator?.openTpsScreen(TpsScreen.HOME_PAGE)
                analyticsManager.logFirebaseEvent("sp_home_reservation_viewdetails_click", null)
            })
        }
        // The dots indicator is bound to the same pager that holds the adapter, so it shows one
        // dot per reservation.
        view?.findViewById<ViewPager2>(R.id.pagerReservations)
            ?.let { pager ->
                view?.findViewById<WormDotsIndicator>(R.id.pageIndicator)
                    ?.setViewPager2(pager)
            }
        // With clipToPadding off, the side padding below leaves room where the neighbouring pages
        // can be drawn.
        view?.findViewById<ViewPager2>(R.id.pagerReservations)?.clipToPadding = false
        val density = resources.displayMetrics.density
        view?.findViewById<ViewPager2>(R.id.pagerReservations)?.apply {
            // 20 dp is converted to pixels, for example density 2.0 gives 40 px on each side.
            val padding = (20 * density).toInt()
            setPadding(padding, 0, padding, 0)
        }

        (binding as FragmentSmartParkingBinding).displayMode = DisplayMode.FILLED_STATE
    }

    override fun hideReservations() {
        (binding as FragmentSmartParkingBinding).parkingState = ParkingState.LOADING
    }

    /**
     * A null summary only hides progress and leaves the previous summary, title and gauge
     * unchanged.
     */
    override fun showSummary(summary: ParkingSummary?) {
        hideProgress()
        summary?.let {
            (binding as FragmentSmartParkingBinding).summary = it
            // The percentage arrives as text such as "42%", which is stripped to 42. Below 50 it
            // picks the getting-full message; a null percentage falls back to the general message.
            val availablePercent =
                it.availablePercentage?.removeSuffix("%")?.toInt()
            (binding as FragmentSmartParkingBinding).setTitle(
                if (availablePercent != null && availablePercent < 50)
                    getString(
                        R.string.smart_parking_general_information_parking_message_getting_full
                    )
                else getString(R.string.smart_parking_general_information_parking_message)
            )

            // The gauge shows the available share of all spaces, for example 30 of 120 gives 25.
            view?.findViewById<ArcProgress>(R.id.arcProgress)?.progress =
                ((it.available.toFloat() / it.totalParking.toFloat()) * 100).toInt()
            (binding as FragmentSmartParkingBinding).setMessage(
                getString(R.string.last_updated, createPresenter().getTitle()))
        }
    }

    /**
     * The subtitle comes from a string resource id that the presenter supplies.
     */
    override fun showDialog(userProfile: IdentityInfo) {
        (binding as FragmentSmartParkingBinding).subtitle = getString(createPresenter().getMessage())
        (binding as FragmentSmartParkingBinding).owner = userProfile
    }

    override fun showVehicleError() {
        (binding as FragmentSmartParkingBinding).parkingState = ParkingState.NO_VEHICLES
    }

    /**
     * This stays null until onAttach runs, and also when the host does not implement
     * NavigationRouter.
     */
    var navigator: NavigationRouter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context as? NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are assigned in onCreate, which the fragment lifecycle runs before onViewCreated,
        // so the analytics calls there and in the click handlers find analyticsManager set.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        remoteConfigManager = AppComponent.getMallConfig((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        appPreferencesManager =
            (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.preferencesManager.get()
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the change to visible acts: it re-expands the header, clears the owner and tells the
     * presenter to hide loading.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (binding as FragmentSmartParkingBinding).setExpanded(true)
            (binding as FragmentSmartParkingBinding).setOwner(null)
            createPresenter().hideLoading()
        }
    }

    /**
     * The state switches to HAS_VEHICLES and the count shown comes from the list size.
     */
    override fun onVehicleListFetched(vehicles: ArrayList<Vehicle>) {
        (binding as FragmentSmartParkingBinding).parkingState = ParkingState.HAS_VEHICLES
        (binding as FragmentSmartParkingBinding).setCount(vehicles.size)

        view?.findViewById<RecyclerView>(R.id.recyclerVehicles)?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Item animations are off, and of the clicked child views only the edit button reacts,
        // opening the TPS home page with 2 and logging the edit event.
        VehicleListAdapter(vehicles).also { adapter ->
            adapter.animateItems = false
            adapter.setOnItemClickListener { view, _ ->
                when (view.id) {
                    R.id.buttonEditVehicle -> {
                        navigator?.openTpsScreen(TpsScreen.HOME_PAGE, 2)
                        analyticsManager.logFirebaseEvent("sp_home_editvehicle_click", null)
                    }
                }
            }
        }.also {
            view?.findViewById<RecyclerView?>(R.id.recyclerVehicles)?.adapter = it
        }

        // The presenter is told about the list after the adapter is attached.
        createPresenter().showVehicles(vehicles)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These presenter calls run before any listener is wired or binding field is set.
        createPresenter().hideLoading()
        createPresenter().showError()

        view?.findViewById<ConstraintLayout>(R.id.layoutHeader)
            ?.findViewById<AppCompatImageView>(R.id.carProfile)
            ?.setOnClickListener(CarDetailsClickListener(this))

        view?.findViewById<ConstraintLayout>(R.id.layoutHeader)
            ?.findViewById<AppCompatImageView>(R.id.imageBack)
            ?.setOnClickListener(BackClickListener(this))

        view?.findViewById<AppCompatImageView>(R.id.generalInformationInfo)
            ?.setOnClickListener(ParkingInfoClickListener(this))

        // Each listener below receives this fragment, so it can reach its navigator and methods.
        view?.findViewById<TextView>(R.id.reserveSpaceBTN)
            ?.setOnClickListener(ReserveClickListener(this))

        (binding as FragmentSmartParkingBinding).loading = createPresenter().isEmpty()
        (binding as FragmentSmartParkingBinding).enabled = createPresenter().hasLimits()

        view?.findViewById<ConstraintLayout>(R.id.smartParkingPlanMyVisit)
            ?.setOnClickListener(PlanVisitClickListener(this))

        view?.findViewById<ConstraintLayout>(R.id.smartParkingAtTheMall)
            ?.setOnClickListener(AtTheMallClickListener(this))

        view?.findViewById<SwipeRefreshLayout>(R.id.smartParkingRefreshLayout)
            ?.setOnRefreshListener(HomeRefreshListener(this))
        (binding as FragmentSmartParkingBinding).expanded = true

        view?.findViewById<AppCompatTextView>(R.id.textVehiclesCount)
            ?.setOnClickListener(BookParkingClickListener(this))

        view?.findViewById<ImageView>(R.id.imageArrow)
            ?.setOnClickListener(BookParkingButtonListener(this))

        // The sign-up button sits inside the guest vehicles layout of the header, so it is only
        // found when that layout is part of the header.
        view?.findViewById<ConstraintLayout>(R.id.layoutHeader)
            ?.findViewById<ConstraintLayout>(R.id.layoutVehiclesGuest)
            ?.findViewById<MaterialButton>(R.id.buttonSignUpOrLogin)
            ?.setOnSafeClickListener(AuthenticationDialogRunnable(this))

        view?.findViewById<ConstraintLayout>(R.id.layoutHeader)
            ?.findViewById<MaterialButton>(R.id.buttonAddVehicle)
            ?.setOnClickListener(AddVehicleButtonListener(this))

        view?.findViewById<ConstraintLayout>(R.id.layoutHeader)
            ?.findViewById<LinearLayout>(R.id.layoutEmptyVehicles)
            ?.setOnClickListener(AddVehicleClickListener(this))

        // This button is looked up inside the empty-reservations layout, one of the two cases that
        // use setOnSafeClickListener instead of setOnClickListener.
        view?.findViewById<ConstraintLayout>(R.id.layoutReservations)
            ?.findViewById<LinearLayout>(R.id.layoutReservationsEmpty)
            ?.findViewById<MaterialButton>(R.id.buttonPlanAVisit)
            ?.setOnSafeClickListener(PlanVisitClickHandler(this))
        createPresenter().showNoVehicles()
        createPresenter().setRefreshing(false)

        // The entry event name depends on whether the presenter reports a logged-in user.
        analyticsManager.logFirebaseEvent(
            if (createPresenter().isLoggedIn()) "sp_home_enter_loggedin" else "sp_home_enter_loggedout",
            null
        )
    }

    /**
     * This passes HOME_PAGE, 2 and true to the ticketless-parking page and logs the add-vehicle
     * click, even when no navigator is attached.
     */
    fun openAddVehiclePage() {
        navigator?.openTicketlessParkingPage(TpsScreen.HOME_PAGE, 2, true)
        analyticsManager.logFirebaseEvent("sp_home_addvehicle_click", null)
    }

    /**
     * The loading status is passed straight to the binding's selected field.
     */
    override fun setLoadingVisible(status: Boolean) {
        (binding as FragmentSmartParkingBinding).setSelected(status)
    }
}
