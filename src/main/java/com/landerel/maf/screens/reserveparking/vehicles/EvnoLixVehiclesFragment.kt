/*
 * Shows the user's vehicles as a list in the reserved-parking flow, lets the user pick one or add
 * one, and then moves on to the date step. onViewCreated sets up the list and buttons and then
 * asks the presenter for plates. The presenter answers through the view methods: onLimitsFetched
 * requests the vehicles with the private and rental limits, showVehicles fills the adapter,
 * setSelectedVehicle records the choice, and enableNextButton turns Next on. Selection and
 * navigation go to the parent fragment, and only when that parent implements EvnoLixFormView.
 */
package com.landerel.maf.screens.reserveparking.vehicles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.common.views.BaseMvpFragment

import app.di.component.AppComponent
import app.parking.callback.EvnoLixFormView
import app.core2.AdapterItem
import app.evnolix.rx.EvnoLixVehiclesAdapter
import app.evnolix.rx.EvnoLixVehiclesContract
import app.evnolix.rx.EvnoLixVehiclesPresenter
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener



class EvnoLixVehiclesFragment : BaseMvpFragment<EvnoLixVehiclesView,
        EvnoLixVehiclesContract>(), EvnoLixVehiclesView {

    /**
     * Set in onAttach only if the parent fragment implements EvnoLixFormView; otherwise it stays
     * null and every forwarding call below silently does nothing.
     */
    private var containerInterface: EvnoLixFormView? = null
    /**
     * Assigned in initViews, so showVehicles called before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EvnoLixVehiclesAdapter

    /**
     * Read once in initViews, so it must be set before the view is created; it is also passed to
     * the presenter on Next and stops the next-click analytics event.
     */
    var isEditMode: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        containerInterface = parentFragment as? EvnoLixFormView
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_reserved_parking_vehicles

    /**
     * The presenter and managers are assigned before super.onCreate so they are in place when the
     * base class's onCreate runs; the cast throws ClassCastException for any other component type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val presentationComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val vmsUseCase = presentationComponent.getTpsVmsRepository()
        injectedPresenter = EvnoLixVehiclesPresenter(vmsUseCase)
        analyticsManager = AppComponent.getAnalyticsManager(presentationComponent.appComponent)
        ecommerceAnalyticsManager = presentationComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(presentationComponent.appComponent)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reserve_parking_vehicles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Runs after initViews so that the adapter exists before the presenter can push items into
        // it.
        presenter.onVehicleAdded()
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
                ?.findViewById<TextView>(R.id.textTitle)
                ?.setText(R.string.reserved_parking)

        // Set up adapter
        adapter = EvnoLixVehiclesAdapter(fragmentContext,
                { position: Int ->
                    presenter.selectVehicle(position)
                },
                {
                    // The second lambda handles the add-vehicle row, which the adapter receives
                    // separately from the position-based selection callback.
                    presenter.openAddVehicleScreen2()
                    analyticsManager.trackEvent("sp_evnolix_1_addvehicle_click", null, null)
                }
        )

        view?.findViewById<RecyclerView>(R.id.recyclerVehicles)?.layoutManager = LinearLayoutManager(fragmentContext)
        view?.findViewById<RecyclerView>(R.id.recyclerVehicles)?.adapter = adapter

        // Next starts disabled and is only turned back on by enableNextButton.
        view?.findViewById<MaterialButton>(R.id.buttonNext)?.setEnabledAlpha(false)

        // In edit mode the progress indicator is hidden and Next is relabelled as a confirm
        // action.
        if (isEditMode) {
            view?.findViewById<Group>(R.id.groupProgress)?.visibility = View.GONE
            view?.findViewById<MaterialButton>(R.id.buttonNext)?.text = fragmentContext.getString(R.string.confirm)
        }

        view?.findViewById<MaterialButton>(R.id.buttonNext)?.setOnClickListener {
            presenter.onVehicleStepDone(isEditMode)

            if(!isEditMode) {
                analyticsManager.trackEvent("sp_evnolix_1_next_click", null, null)
            }
        }

        // Plates are requested only after the adapter and listeners exist, so any results have
        // somewhere to go.
        presenter.getPlates()

        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
                ?.findViewById<ImageButton>(R.id.imageTopBarBack)
                ?.setOnSafeClickListener {
                    activity?.onBackPressed()
                }
    }

    /**
     * The limits are passed unchanged to getVehicles.
     */
    override fun onLimitsFetched(maxNumberOfPrivateVehicle: Int, maxNumberOfRentalVehicle: Int) {
        presenter.getVehicles(maxNumberOfPrivateVehicle, maxNumberOfRentalVehicle)
    }

    override fun enableNextButton() {
        view?.findViewById<MaterialButton>(R.id.buttonNext)?.setEnabledAlpha(true)
    }

    override fun showVehicles(allVehicleItems: ArrayList<Any>) {
        // The cast is unchecked, so the element types are not verified at this point.
        @Suppress("UNCHECKED_CAST") adapter.setItems(allVehicleItems as ArrayList<AdapterItem<*>>)
    }

    override fun setSelectedVehicle(selectedVehicle: Vehicle) {
        containerInterface?.setVehicle(selectedVehicle)
    }

    override fun openAddVehicleScreen() {
        containerInterface?.openAddVehicleFragment()
    }

    override fun goToDateStep() {
        containerInterface?.openArrivalDateSelectionFragment()
    }

    /**
     * Going back uses the activity's back handling, the same as the top-bar back button.
     */
    override fun goToPrevStep() {
        activity?.onBackPressed()
    }

    companion object {}
}
