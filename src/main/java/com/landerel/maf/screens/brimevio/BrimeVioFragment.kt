/*
 * Shows a "getting here" screen: a top bar, a list of instruction items and bottom buttons to
 * navigate or book a ride. onCreate builds the presenter and the analytics and config managers
 * from the presentation component. onViewCreated wires the views and asks the presenter to load
 * items, which come back through showInstructions into the adapter. Navigate clicks, from the
 * adapter or the bottom button, go to presenter.openMap, which calls back openMap(uri). The
 * book-ride button goes through the presenter, which calls back showBookArideDialog.
 */
package com.landerel.maf.screens.brimevio

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.injection.AppState
import app.di.component.AppComponent
import app.brimevio.BrimeVioAdapter
import app.brimevio.BrimeVioContract
import app.brimevio.BrimeVioPresenter
import app.ride.book.BookRideDialogFragment
import app.ui.util.openUriOrMarket
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone

class BrimeVioFragment : BaseMvpFragment<BrimeVioView, BrimeVioContract>(), BrimeVioView,
    BrimeVioAdapter.OnNavigateListener {

    /**
     * All the fields are assigned before super.onCreate, so they are already set when the base
     * class's own onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies taken from the presentation component
        val appComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = BrimeVioPresenter()
        analyticsManager = AppComponent.getAnalyticsManager(appComponent.appComponent)
        ecommerceAnalyticsManager = appComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(appComponent.appComponent)
        super.onCreate(savedInstanceState)
    }

    /**
     * Built once with the fragment as its OnNavigateListener, and kept as a field, so it outlives
     * any single view and keeps the last items given to showInstructions.
     */
    private val adapter = BrimeVioAdapter(this)

    override fun onNavigateClicked() {
        presenter.openMap()
    }

    /**
     * Called back by the presenter; the helper opens the uri or falls back to the market.
     */
    override fun openMap(uri: Uri) {
        fragmentContext.openUriOrMarket(uri)
    }

    /**
     * Replaces the adapter's whole item list; the out projection lets any BrimeVioItem subtype
     * list through.
     */
    override fun showInstructions(data: ArrayList<out BrimeVioAdapter.BrimeVioItem>) {
        adapter.items = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_getting_here, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RelativeLayout>(R.id.layoutTopBar)
            .findViewById<TextView>(R.id.textTitle)
            .setText(R.string.getting_here)

        // Items may arrive before the RecyclerView gets the adapter below; that is harmless
        // because showInstructions writes to the adapter field, not to the view.
        presenter.loadItems()

        with(view.findViewById<RecyclerView>(R.id.recyclerBrimeVio)) {
            layoutManager = LinearLayoutManager(fragmentContext)
            // Inside with, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named through this@BrimeVioFragment.
            adapter = this@BrimeVioFragment.adapter
        }

        view.findViewById<RelativeLayout>(R.id.layoutTopBar)
            .findViewById<View>(R.id.imageTopBarBack)
            .setOnSafeClickListener {
                activity?.onBackPressed()
            }

        // A null mall list or null items gives false through the elvis, so the button is gone; an
        // empty list gives false too; one or more items shows it.
        val booArideItems = AppState.activeMall.booArideItems
        view.findViewById<ConstraintLayout>(R.id.layoutBottomActions)
            .findViewById<View>(R.id.buttonBookRide)
            .setVisibleOrGone(booArideItems?.items?.isNotEmpty() ?: false)

        view.findViewById<ConstraintLayout>(R.id.layoutBottomActions)
            .findViewById<View>(R.id.buttonBookRide)
            .setOnSafeClickListener {
                presenter.showBookArideDialog()
            }

        view.findViewById<ConstraintLayout>(R.id.layoutBottomActions)
            .findViewById<View>(R.id.buttonNavigate)
            .setOnSafeClickListener {
                // The bottom button takes the same route as the adapter's navigate callback.
                onNavigateClicked()
            }
    }

    override fun showBookArideDialog() {
        val dialog = BookRideDialogFragment()
        // The dialog is shown on the activity's fragment manager under the tag "BookAride".
        dialog.show(activity?.supportFragmentManager!!, "BookAride")
    }

    companion object {

    }

    /**
     * Returns a string resource id, not text, as the analytics screen name.
     */
    override val firebaseScreenName: Int? get() {
        return R.string.sn_getting_here
    }
}
