/*
 * Shows the user's registered vehicles in a list, with either an add button or a maximum-reached
 * notice, an empty state, and per-vehicle bottom sheets for settings or an outstanding balance.
 * Loading runs as a chain: initViews asks the presenter for plates, onLimitsFetched stores the
 * per-type limits and only then requests the vehicle list, and onVehicleListFetched fills the
 * adapter or shows the empty state. Navigation goes through a TpsNavigator taken from the parent
 * or grandparent fragment when the fragment attaches. Card flows first load the user's cards
 * through the presenter and pick the target screen by how many there are.
 */
package com.landerel.maf.screens.profile.vehiclelist

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.component.AppComponent
import app.databinding.AbstractVehicleListBinding
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.rx.vehicles.OutstandingPaymentSheet
import app.rx.vehicles.VehicleAdapter
import app.rx.vehicles.VehicleSettingsSheet
import app.vehicle.list.VehicleListPresenter
import app.vehicle.list.VehicleListContract
import app.ui.util.applyDialogFonts
import app.util.extensions.openFlow
import app.util.extensions.openFlowWithCard
import app.util.extensions.openFlowWithVehicle
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.common.views.BaseMvpFragment

class VehicleListFragment : BaseMvpFragment<VehicleListView, VehicleListContract>(), VehicleListView  {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: AbstractVehicleListBinding

    /**
     * Zero until onLimitsFetched stores them; they are passed to updateAddVehicleButton when a
     * non-empty list arrives.
     */
    private var maxNumberOfPrivateVehicle = 0
    private var maxNumberOfRentalVehicle = 0

    /**
     * Stays null when neither the parent nor the grandparent is a TpsNavigator, and every
     * navigation call below then does nothing.
     */
    private var navigationInterface: TpsNavigator? = null

    /**
     * Tap routing: a positive outstanding balance opens the payment sheet; otherwise a vehicle
     * without a card opens the settings sheet with no card info; otherwise the card details are
     * fetched first. For example, balance 0 with a card set goes to getCardInfo.
     */
    private val adapter = VehicleAdapter({ vehicle ->
        if (vehicle.outstandingBalance != null && vehicle.outstandingBalance!! > 0) {
            openVehicleOutstandingPaymentBottomSheet(vehicle, null)
        } else if (vehicle.associatedCard.isNullOrEmpty()){
            openVehicleDetailBottomSheet(vehicle, null)
        } else {
            presenter.getCardInfo(vehicle)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the component is any other type; the presenter and managers are
        // assigned before super.onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = VehicleListPresenter(component.getTpsVmsRepository(), component.getPmsPaymentRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here, because the fragment framework adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The nullable casts mean a missing title or back view is simply skipped rather than crashing.
     */
    private fun initViews() {
        (binding.layoutTopBar.findViewById(R.id.textTitle) as TextView?)?.setText(R.string.vehicle_list)
        (binding.layoutTopBar.findViewById(R.id.imageTopBarBack) as ImageView?)?.setOnSafeClickListener{
            activity?.onBackPressed()
        }
        with(binding) {
            recyclerview.adapter = adapter
            recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            buttonAddVehicle.setOnSafeClickListener {
                presenter.openAddVehicle()
            }
        }
        // Starts the load chain; the vehicle list itself is requested only from onLimitsFetched.
        presenter.getPlates()
    }

    // region ======================= Fragment Callbacks ====================================
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent is checked first, then the grandparent; the safe cast yields null when the
        // grandparent is not a navigator either.
        navigationInterface = if (parentFragment is TpsNavigator) {
            parentFragment as TpsNavigator?
        } else {  parentFragment?.parentFragment as? TpsNavigator }
    }

    /**
     * Always reports the back press as handled once finish has been called.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    // endregion

    // region ======================= VehicleList View Callbacks ====================================

    override fun onLimitsFetched(maxNumberOfPrivateVehicle: Int, maxNumberOfRentalVehicle: Int) {
        // Limits are stored before the list request so the button check on arrival sees them.
        this.maxNumberOfPrivateVehicle = maxNumberOfPrivateVehicle
        this.maxNumberOfRentalVehicle = maxNumberOfRentalVehicle
        presenter.getVehicleList()
    }

    override fun onVehicleListFetched(vehicles: ArrayList<Vehicle>) {
        // A non-empty list replaces the adapter's contents wholesale and redraws every row; the
        // presenter decides the add-button state from the list and both limits.
        if(vehicles.isNotEmpty()){
            presenter.updateAddVehicleButton(vehicles, maxNumberOfPrivateVehicle, maxNumberOfRentalVehicle)
            adapter.vehicles.clear()
            adapter.vehicles.addAll(vehicles)
            adapter.notifyDataSetChanged()
        } else { // if there is no vehicle. show empty state.
            // An empty list fills and reveals the empty-state container and hides the scrolling
            // list.
            setEmptyStateViewData()
            view?.findViewById<FrameLayout>(R.id.vehicleListEmptyStateContainer)?.visibility = View.VISIBLE
            view?.findViewById<NestedScrollView>(R.id.scrollVehicleList)?.visibility = View.GONE
        }

    }

    override fun setAddVehicleButtonShowing(isAddVehicleButtonShowing: Boolean) {
        // The notice and the button are mutually exclusive: exactly one is visible.
        if(isAddVehicleButtonShowing){
            view?.findViewById<TextView>(R.id.textMaximumVehicle)?.visibility = View.GONE
            view?.findViewById<Button>(R.id.buttonAddVehicle)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.textMaximumVehicle)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.buttonAddVehicle)?.visibility = View.GONE
        }
    }

    /**
     * Fills a generic empty-state layout; its action button takes the same add-vehicle path as the
     * main button.
     */
    private fun setEmptyStateViewData(){
        view?.findViewById<ImageView>(R.id.imageVehicleCardEmptyState)?.setImageResource(R.drawable.icon_ticketless_parking)
        view?.findViewById<TextView>(R.id.textVehicleCardEmptyStateTitle)?.text = getString(R.string.tps_vehicle_list_empty_state_title)
        view?.findViewById<TextView>(R.id.textVehicleCardEmptyStateExplanation)?.text = getString(R.string.tps_vehicle_list_empty_state_explanation)
        view?.findViewById<TextView>(R.id.textVehicleCardEmptyStateHint)?.visibility = View.GONE
        view?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.text = getString(R.string.add_vehicle)
        view?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.setOnSafeClickListener {
            presenter.openAddVehicle()
        }
    }

    override fun showOutstandingBalancePopup() {
        showCenteredMessagePopUp(R.string.tps_my_vehicles_delete_vehicle_outstanding_balance_popup_text,
            R.string.tps_error_dialog_ok_button_text)
    }

    override fun showActiveParkingPopup() {
        showCenteredMessagePopUp(R.string.tps_my_vehicles_delete_vehicle_active_parking_popup_text,
            R.string.tps_my_vehicles_delete_vehicle_active_parking_popup_ok_button)
    }

    /**
     * Padding is given in dp and converted with the display density: at density 2.0 the sides get
     * 50 px, the top 30 px and the bottom 0. The dialog can't be cancelled, so only the
     * empty-listener button dismisses it.
     */
    private fun showCenteredMessagePopUp(titleTextId: Int, positiveButtonTextId: Int){
        val textView = TextView(fragmentContext).apply {
            setText(titleTextId)
            textSize = 20f
            setTextColor(ContextCompat.getColor(fragmentContext, R.color.black_87))
            val scale = fragmentContext.resources.displayMetrics.density
            setPadding((25 * scale).toInt(),(15 * scale).toInt(),(25 * scale).toInt(), 0)
        }

        AlertDialog.Builder(fragmentContext)
            .setCustomTitle(textView)
            .setPositiveButton(positiveButtonTextId) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    // endregion

    // region ======================= Navigation ====================================
    override fun openAddCardScreen(vehicleId: String, screen: TpsScreen?) {
        // Zero cards lead to the static card info page; one or more lead to the card list page.
        presenter.loadCards { cardList ->
            if (cardList.size > 0) {
                openCardListPage(vehicleId, screen)
            } else {
                openStaticCardInfoPage(vehicleId, screen)
            }
        }
    }

    override fun openChangeCardScreen(cardId: String, vehicleId: String?, screen: TpsScreen?) {
        // With more than one card the user picks a replacement from the list, which also gets the
        // current cardId; with one or none the change-card flow opens directly on the current
        // card.
        presenter.loadCards { cardList ->
            if (cardList.size > 1) {
                navigationInterface?.showCardListFragment(cardList, vehicleId, cardId, CardFlowType.CHANGE_CARD, screen)
            } else {
                navigationInterface?.openFlowWithCard(vehicleId, cardId, CardFlowType.CHANGE_CARD, screen)
            }
        }
    }

    override fun openVehicleDetailBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?){
        // The screen tag is null when ticketless parking payment is enabled and VEHICLE_LIST
        // otherwise; it is handed to the sheet unchanged.
        val screen: TpsScreen? = if (remoteConfigManager.isTicketlessParkingPaymentEnabled()) null else TpsScreen.VEHICLE_LIST
        val bottomSheet = VehicleSettingsSheet(vehicle, cardInfo, screen, object: VehicleSettingsSheet.VehicleSettingsListener {
            override fun onDelete(id: String) {
                // Uses the captured vehicle's uuid; the id argument is not read.
                showDeleteVehiclePopup(vehicle.uuid)
            }

            override fun onChangeCard() {
                // cardInfo is forced non-null here, so this path needs the sheet to have been
                // built with card info.
                openChangeCardScreen(cardInfo!!.uuid, vehicle.uuid, TpsScreen.VEHICLE_LIST)
            }

            override fun onAddCard() {
                openAddCardScreen(vehicle.uuid, TpsScreen.VEHICLE_LIST)
            }
        })

        // With no fragment manager the sheet is not shown.
        fragmentManager?.let { bottomSheet.show(it, bottomSheet.tag) }
    }

    override fun openVehicleOutstandingPaymentBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?){
        // The listener keeps this fragment so pay-now can come back to its card-screen methods.
        val bottomSheet = OutstandingPaymentSheet(vehicle, cardInfo, OutstandingBalanceActionListener(vehicle, this))
        fragmentManager?.let { bottomSheet.show(it, bottomSheet.tag) }
    }

    private fun showDeleteVehiclePopup(vehicleId: String) {
        // Only Confirm triggers the delete; Cancel just closes the dialog, and the dialog can't be
        // dismissed any other way.
        val deleteVehicleDialog = AlertDialog.Builder(fragmentContext)
            .setTitle(R.string.tps_my_vehicles_vehicle_settings_delete_popup_title_text)
            .setPositiveButton(R.string.tps_dialog_confirm) { dialog, _ ->
                presenter.deleteVehicle(vehicleId)
            }
            .setNegativeButton(R.string.tps_dialog_cancel) { dialog, _ ->  }
            .setCancelable(false)
            .create()
        // Fonts are applied after create and before show, once the dialog instance exists.
        deleteVehicleDialog.applyDialogFonts()
        deleteVehicleDialog.show()
    }

    override fun openAddVehiclePage() {
        navigationInterface?.openFlow(CardFlowType.ADD_VEHICLE, TpsScreen.VEHICLE_LIST, false)
    }

    override fun openVehicleDeletedScreen() {
        // After the deleted screen is shown, getPlates restarts the full load chain so the list
        // reflects the removal.
        navigationInterface?.showVehicleDeletedFragment(CardFlowType.ADD_VEHICLE)
        presenter.getPlates()
    }

    // endregion

    override fun openCardListPage(vehicleId: String, screen: TpsScreen?) {
        // Enters the register-card flow with only the vehicle id, leading to the card list.
        navigationInterface?.openFlowWithVehicle(vehicleId = vehicleId, flowType = CardFlowType.REGISTER_CARD, screen = screen)
    }

    override fun openStaticCardInfoPage(vehicleId: String, screen: TpsScreen?) {
        // Also uses the register-card flow, but passes a null card id.
        navigationInterface?.openFlowWithCard(vehicleId, null, CardFlowType.REGISTER_CARD, screen)
    }

    override val firebaseScreenName: Int? get() = R.string.sn_vehicle_list

    companion object
}
