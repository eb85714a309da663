/*
 * Drives a screen showing a parking summary with an arc gauge, pull-to-refresh and several service
 * buttons. On view creation it wires a listener object to each control, seeds three binding flags
 * from presenter queries, then calls refresh and loadSummary; showSummary binds a summary when one
 * arrives. showProgress and hideProgress hide or reveal the refresh layout and last-updated text
 * along with the base progress indicator. The router and presenter are public so action classes
 * holding this fragment can reach them.
 */
package app.parking.planvisit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.annotation.Priority
import app.core2.DateFormatter
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.mall.config.MallConfig
import com.belongi.citycenter.R
import com.github.lzyzsd.circleprogress.ArcProgress
import com.landerel.maf.data.usecases.parking.ParkingSummary
import com.landerel.maf.databinding.FragmentPlanMyVisitBinding
import com.landerel.maf.screens.smartparking.planmyvisit.PlanMyVisitPresenterImpl
import com.landerel.maf.view.SmartParkingServiceItemView
import presentation.fragment.BindingFragment

@Priority(R.string.sn_plan_my_visit)
class PlanMyVisitFragment : BindingFragment<PlanMyVisitPresenter>(), PlanMyVisitView {
    @JvmField var navigationRouter: NavigationRouter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity is not a NavigationRouter, which turns every router-based action
        // on this screen into a no-op.
        navigationRouter = context as? NavigationRouter
    }

    override val layoutId = R.layout.fragment_plan_my_visit
    /**
     * Public because ParkingInfoAction reads getDeepLink through it. Built once, on first access,
     * from the activity component; the casts to ActivityComponentImpl and MallConfig throw
     * ClassCastException if other types come back.
     */
    val presenter: PlanMyVisitPresenter by lazy {
        (presentationComponent as AppComponent.ActivityComponentImpl).let { component ->
            PlanMyVisitPresenterImpl(
                this@PlanMyVisitFragment,
                component.appComponent.parkingSummaryLoader.get(),
                component.appComponent.remoteConfigManagerFactory.get() as MallConfig,
                app.di.modules.AppServiceFactory.providesDateFormatter(component.dialogStyleHelper),
                component.appComponent.schedulersProvider.get()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment's dependencies before the fragment is created
        (presentationComponent as AppComponent.ActivityComponentImpl).let { component ->
            analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
            remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
            appPreferencesManager = component.appComponent.preferencesManager.get()
        }
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nullable lookups mean a missing id just leaves that control unwired.
        view.findViewById<ImageButton?>(R.id.planMyVisitTopBarBack)?.setOnClickListener(PlanVisitBackClickListener(this))
        view.findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.setOnRefreshListener(PlanVisitRefreshListener(this))
        view.findViewById<AppCompatImageView?>(R.id.planMyVisitCarProfile)?.setOnClickListener(PlanVisitCarDetailsClickListener(this))
        view.findViewById<SmartParkingServiceItemView?>(R.id.btnParkingAvailability)?.setOnClickListener(PlanVisitAvailabilityClickListener(this))
        view.findViewById<SmartParkingServiceItemView?>(R.id.btnEvnoLix)?.setOnClickListener(PlanVisitReserveClickListener(this))
        view.findViewById<SmartParkingServiceItemView?>(R.id.btnValetParking)?.setOnClickListener(PlanVisitValetClickListener(this))
        (binding as FragmentPlanMyVisitBinding).setAvailable(presenter.hasAvailability())
        (binding as FragmentPlanMyVisitBinding).setShowDetails(presenter.hasReservation())
        (binding as FragmentPlanMyVisitBinding).setHighlighted(presenter.isValetAvailable())
        // The three flags above read presenter state once, before refresh and loadSummary run;
        // nothing else in this fragment sets them again.
        presenter.refresh()
        presenter.loadSummary()
    }

    /**
     * Restores the refresh layout and last-updated text that showProgress hides, so the two calls
     * must pair up.
     */
    override fun hideProgress() {
        super.hideProgress()
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.txLastUpdated)?.visibility = View.VISIBLE
    }

    override fun showProgress() {
        super.showProgress()
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.txLastUpdated)?.visibility = View.GONE
    }

    /**
     * hideProgress runs even for a null summary, so a null result still ends the progress state
     * and leaves the earlier bound data as it was.
     */
    override fun showSummary(summary: ParkingSummary?) {
        hideProgress()
        // With a summary, stops the swipe spinner, binds it with a last-updated subtitle and sets
        // the gauge: 45 available of 180 total gives 0.25 × 100 = 25, and toInt truncates, so 1 of
        // 3 gives 33. A zero total makes the float division NaN (gauge 0) or infinite
        // (Int.MAX_VALUE).
        summary?.let { parkingSummary ->
            view?.findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.isRefreshing = false
            (binding as FragmentPlanMyVisitBinding).setSummary(parkingSummary)
            (binding as FragmentPlanMyVisitBinding).setSubtitle(getString(R.string.last_updated, presenter.getLastUpdated()))
            // Percentage of available spots out of the total
            view?.findViewById<ArcProgress?>(R.id.arcProgress)?.progress = ((parkingSummary.available.toFloat() / parkingSummary.totalParking) * 100).toInt();
        }
    }
}
