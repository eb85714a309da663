/*
 * Shows the screen that follows a successful vehicle add in the TPS wizard, and routes the user on
 * from it. newInstance packs the vehicle id, flow type, origin, reserve-parking flag and optional
 * onboarding flag into the arguments. onAttach reads the two flags and finds a TpsNavigator in the
 * parent or grandparent fragment, and onCreate builds the presenter and gives it the id, flow type
 * and origin. After the view exists, initViews picks texts and visibility from those values and
 * wires the buttons to the presenter. The presenter calls back through view methods such as
 * openCardListPage and closeAddCardWizard, which delegate to the navigator.
 */
package com.landerel.maf.screens.tps.add_vehicle_successful

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.dranotix.authentication.bus.RxBusEvent
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.databinding.ButtonPairBinding
import app.tps.TpsScreen
import app.rx.runnables.AddVehicleSuccessPresenter
import app.rx.runnables.AddVehicleSuccessPresenterImpl
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.util.view.openCardList
import app.util.view.openStaticCardInfo
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import java.util.Objects

class AddVehicleSuccessfulFragment : BaseMvpFragment<AddVehicleSuccessfulView, AddVehicleSuccessPresenter>(), AddVehicleSuccessfulView {
    private var navigationInterface: TpsNavigator? = null
    /**
     * Set in onAttach and stays false when getParamsSafe returns null, which is the case when
     * newInstance got a null onboarding flag and stored nothing.
     */
    private var isFromOnBoarding: Boolean = false
    /**
     * Read from the literal "IS_FROM_RESERVE_PARKING" key; when true, initViews takes the
     * reserve-parking branch before any flow-type check.
     */
    private var isComingFromEvnoLix: Boolean = false
    /**
     * These lateinit views are assigned only in initViews, so nothing may read them before
     * onViewCreated has run.
     */
    private lateinit var layoutAddVehicleSteps: View
    private lateinit var layoutTopBar: View
    private lateinit var textAddVehicleSuccessfulExplanation: TextView
    private lateinit var textTitle: TextView
    private lateinit var binding: ButtonPairBinding
    private lateinit var buttonAddPaymentMethod: MaterialButton
    private lateinit var buttonAddLater: MaterialButton
    private lateinit var buttonCancel: ImageView

    companion object {
        private const val KEY_VEHICLE_ID = "KEY_VEHICLE_ID"
        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
        private const val TPS_IS_FROM_ON_BOARDING = "TPS_IS_FROM_ON_BOARDING"

        /**
         * isFromOnBoarding is put into the bundle only when non-null, so onAttach finds no key and
         * falls back to false; the reserve-parking flag uses the same literal key that onAttach
         * reads.
         */
        fun newInstance(
            vehicleId: String,
            flowType: CardFlowType?,
            isEvnoLix: Boolean,
            origin: TpsScreen?,
            isFromOnBoarding: Boolean?
        ): AddVehicleSuccessfulFragment {
            return AddVehicleSuccessfulFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_VEHICLE_ID, vehicleId)
                    putSerializable(TPS_WIZARD_FLOW_TYPE, flowType)
                    putSerializable(TPS_FLOW_TYPE, origin)
                    putBoolean(
                        "IS_FROM_RESERVE_PARKING",
                        isEvnoLix
                    )
                    isFromOnBoarding?.let { putBoolean(TPS_IS_FROM_ON_BOARDING, isFromOnBoarding) }
                }
            }
        }
    }

    /**
     * A custom title view gives the dialog a 20sp title with padding converted from dp by screen
     * density; at density 2.0, left and right 25dp become 50px, top 15dp becomes 30px, and bottom
     * stays 0.
     */
    override fun showCancelAlertDialog() {
        val titleView: TextView = TextView(fragmentContext).apply {
            setText(R.string.tps_vehicle_added_cancel_popup_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(ContextCompat.getColor(fragmentContext, R.color.black_87))
            val scale = fragmentContext.resources.displayMetrics.density
            val dpAsPixelsLeft = (25 * scale).toInt()
            val dpAsPixelsTop = (15 * scale).toInt()
            val dpAsPixelsRight = (25 * scale).toInt()
            setPadding(
                dpAsPixelsLeft, dpAsPixelsTop, dpAsPixelsRight, 0)
        }
        // Not cancelable, so only a button closes it; the positive button closes the TPS activity
        // through the navigator, if one was found, while the negative button only dismisses the
        // dialog.
        AlertDialog.Builder(fragmentContext)
            .setCustomTitle(titleView)
            .setPositiveButton(R.string.tps_vehicle_added_cancel_popup_confirm_button_text) { _, _ ->
                navigationInterface?.closeTpsActivity()
            }.setNegativeButton(R.string.tps_vehicle_added_cancel_popup_cancel_button_text) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    /**
     * Needs the binding from onCreateView and the presenter state set in onCreate; the !! lookups
     * require a non-null view and those ids in the inflated layout.
     */
    private fun initViews() {
        layoutAddVehicleSteps = binding.leftButtonDivider
        layoutTopBar = binding.rightButtonDivider
        textAddVehicleSuccessfulExplanation = view?.findViewById<TextView>(R.id.textAddVehicleSuccessfulExplanation)!!
        textTitle = layoutTopBar.findViewById<TextView>(R.id.textTitle)!!
        buttonAddPaymentMethod = view?.findViewById<MaterialButton>(R.id.buttonAddPaymentMethod)!!
        buttonAddLater = view?.findViewById<MaterialButton>(R.id.buttonAddLater)!!
        buttonCancel = layoutTopBar.findViewById(R.id.buttonCancel)

        // Reserve parking takes precedence over the flow type: it hides the steps and cancel
        // button, relabels the primary button as next and resizes the top bar.
        if (isComingFromEvnoLix) {
            layoutAddVehicleSteps.visibility = View.GONE
            layoutTopBar.layoutParams.height = fragmentContext.resources.getDimensionPixelSize(R.dimen.reserved_parking_add_vehicle_top)
            textAddVehicleSuccessfulExplanation.setText(R.string.description_add_vehicle_success_reserve_parking)
            textTitle.setText(R.string.reserved_parking)
            buttonAddPaymentMethod.setText(R.string.next)
            layoutTopBar.setBackgroundResource(R.color.blackround)
            buttonCancel.visibility = View.GONE
        } else
            if (presenter.getFlowType() == CardFlowType.ADD_VEHICLE_AND_CARD) {
                layoutAddVehicleSteps.visibility = View.VISIBLE
                buttonAddLater.visibility = View.VISIBLE
                if (isFromOnBoarding) {
                    layoutAddVehicleSteps.background = null
                    layoutTopBar.background = null
                    textTitle.text = ""
                    buttonAddLater.text = getString(R.string.skip)
                    textAddVehicleSuccessfulExplanation.text = getString(R.string.add_vehicle_success_message)
                } else {
                    layoutTopBar.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.bottomSheetBG))
                }
            } else {
                // Covers every other flow type, null included: ADD_VEHICLE gets the done label,
                // anything else the add-payment label, and only this branch tracks the add-vehicle
                // success event.
                if (presenter.getFlowType() == CardFlowType.ADD_VEHICLE) buttonAddPaymentMethod.text = getString(R.string.tps_done_button_text)
                else buttonAddPaymentMethod.text = getString(R.string.tps_add_payment_method_button_text)

                layoutAddVehicleSteps.visibility = View.GONE
                buttonAddLater.visibility = View.GONE
                layoutTopBar.background = null

                analyticsManager.trackEvent(
                    "vehicle",
                    getString(R.string.area_user_profile_vehicle_list),
                    getString(R.string.action_add_vehicle_success))
            }

        // Same routing as onBackPressed: ADD_VEHICLE closes the wizard directly, other flows go
        // through the presenter's cancel dialog.
        buttonCancel.setOnSafeClickListener {
            if (presenter.getFlowType() == CardFlowType.ADD_VEHICLE) presenter.closeWizard()
            else presenter.showCancelDialog()
        }

        // The VEHICLE_ADDED event is posted before routing, so it goes out in every branch;
        // reserve parking then finishes the activity, ADD_VEHICLE closes the wizard, and other
        // flows load cards.
        buttonAddPaymentMethod.setOnSafeClickListener {
            RxBus.post(RxBusEvent(BusEventType.VEHICLE_ADDED, true))
            if (isComingFromEvnoLix)
                notifyVehicleAddedAndExit()
            else if (presenter.getFlowType() == CardFlowType.ADD_VEHICLE)
                presenter.closeWizard()
            else
                presenter.loadCards()
        }

        // Logs the skip event, then passes the onboarding flag to finishAddVehicle; only in
        // onboarding does it also finish the host activity.
        buttonAddLater.setOnSafeClickListener {
            analyticsManager.logFirebaseEvent("sp_addpayment_skip_click")
            if (isFromOnBoarding) {
                presenter.finishAddVehicle(true)
                notifyVehicleAddedAndExit()
            } else {
                presenter.finishAddVehicle(false)
            }
        }
        // Runs after the flow branches, so for a VEHICLE_LIST origin it overrides the title and
        // message set above and hides the primary button.
        if (presenter.getOrigin() == TpsScreen.VEHICLE_LIST) {
            textTitle.text = getString(R.string.vehicle_list).uppercase()
            textAddVehicleSuccessfulExplanation.text = getString(R.string.tps_add_vehicle_successful_message_vehicle_list_text)
            buttonAddPaymentMethod.setVisibleOrGone(false)
        }

    }

    override val firebaseScreenName: Int? get() = R.string.sn_tps_add_vehicle_successful

    /**
     * Only finishes the host activity, doing nothing if the fragment is detached; the
     * VEHICLE_ADDED post happens in the primary button listener, not here.
     */
    private fun notifyVehicleAddedAndExit() {
        activity?.finish()
    }

    /**
     * The flags are read here, ahead of initViews; the navigator is looked up on the parent, then
     * the grandparent, and stays null if neither implements TpsNavigator, making every navigator
     * call a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isComingFromEvnoLix = getParamsSafe<Boolean>("IS_FROM_RESERVE_PARKING") ?: false
        isFromOnBoarding = getParamsSafe<Boolean>(TPS_IS_FROM_ON_BOARDING) ?: false
        navigationInterface = parentFragment as? TpsNavigator
        if (navigationInterface == null) {
            navigationInterface = parentFragment?.parentFragment as? TpsNavigator
        }
    }

    /**
     * Always returns true, so the back press is consumed and routed like the cancel button instead
     * of popping the screen.
     */
    override fun onBackPressed(): Boolean {
        if (presenter.getFlowType() == CardFlowType.ADD_VEHICLE) {
            presenter.closeWizard()
        } else {
            presenter.showCancelDialog()
        }
        return true
    }

    /**
     * Dependencies are assigned before super.onCreate and the presenter state after it; flow type
     * and origin must be set here because initViews and the click listeners read them back from
     * the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = AddVehicleSuccessPresenterImpl(component.getPmsPaymentRepository(), component.getTpsVmsRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        presenter.setVehicleId(getParamsSafe(KEY_VEHICLE_ID))
        presenter.setFlowType(getParamsSafe(TPS_WIZARD_FLOW_TYPE))
        presenter.setOrigin(getParamsSafe(TPS_FLOW_TYPE))
    }

    override fun openCardListPage(vehicleId: String) {
        navigationInterface?.openCardList(vehicleId = vehicleId, flowType = presenter.getFlowType(), origin = presenter.getOrigin())
    }

    override fun openStaticCardInfoPage(vehicleId: String) {
        // Always opens in the ADD_VEHICLE_AND_CARD flow, whatever presenter.getFlowType() is.
        navigationInterface?.openStaticCardInfo(vehicleId, null, CardFlowType.ADD_VEHICLE_AND_CARD, null)
    }

    /**
     * Clears the navigator before showing the TPS home page; both calls are skipped when onAttach
     * found no navigator.
     */
    override fun closeAddCardWizard() {
        navigationInterface?.clear()
        navigationInterface?.showTpsHomePageFragment()
    }

    /**
     * The binding is stored here because initViews, called from onViewCreated, reads its divider
     * views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle_successful, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
