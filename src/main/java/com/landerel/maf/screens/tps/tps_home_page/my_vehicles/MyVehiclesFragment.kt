/*
 * Shows the user's vehicles as a list, or an empty-state frame when there are none. Loading runs
 * in a fixed order: loadLimits, then onLimitsFetched stores the private and rental limits and
 * calls loadVehicles, then onVehicleListFetched fills the adapter and uses those limits to decide
 * whether the add button shows. Tapping a vehicle opens a payment sheet, a settings sheet or the
 * presenter's detail path, depending on its balance and card. Card and vehicle flows go through a
 * TpsNavigator found in the parent fragments, and deleting a vehicle needs a confirmation dialog
 * first.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_vehicles

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.rx.vehicles.OutstandingPaymentSheet
import app.rx.vehicles.VehicleAdapter
import app.rx.vehicles.VehicleSettingsSheet
import app.rx.vehicles.VehiclesContract
import app.rx.vehicles.VehiclesPresenter
import app.ui.util.applyDialogFonts
import app.ui.util.navigateToAddVehicleAndCard
import app.ui.util.navigateToCardFlow
import app.ui.util.navigateToCardList
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.common.views.BaseMvpFragment

class MyVehiclesFragment : BaseMvpFragment<MyVehiclesView, VehiclesContract>(), MyVehiclesView {

    /**
     * Order matters: a positive outstanding balance wins even when a card is attached, so a
     * vehicle with balance 5 and a card opens the payment sheet. A null or zero balance with no
     * card opens the settings sheet with no card info. Any other vehicle goes to the presenter.
     */
    private val adapter = VehicleAdapter({
        if (it.outstandingBalance != null && it.outstandingBalance!! > 0)
            openVehicleOutstandingPaymentBottomSheet(it, null)
        else if (it.associatedCard.isNullOrEmpty()) {
            openVehicleDetailBottomSheet(it, null)
        } else {
            presenter.showVehicleDetails(it)
        }

    }, true)

    /**
     * Set in onAttach. While null, every navigation call below does nothing.
     */
    private var navigationInterface: TpsNavigator? = null
    /**
     * Both limits stay 0 until onLimitsFetched runs. The presenter receives them when it decides
     * whether adding a vehicle is still allowed.
     */
    private var maxNumberOfPrivateVehicle = 0
    private var maxNumberOfRentalVehicle = 0

    companion object {}

    /**
     * The presenter and managers are assigned before super.onCreate, so they are already set when
     * the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the presentation component is of any other type.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = VehiclesPresenter(component.getTpsVmsRepository(), component.getPmsPaymentRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_vehicles, container, false)
    }

    override val firebaseScreenName: Int? get() = R.string.sn_tps_my_vehicles

    /**
     * A non-empty result refills the list and shows the scroll view. An empty result shows the
     * empty-state frame instead.
     */
    override fun onVehicleListFetched(vehicles: ArrayList<Vehicle>) {

        if (vehicles.isNotEmpty()) {

            // Button visibility is decided from the fetched list before the adapter is refilled.
            presenter.updateAddVehicleButton(vehicles, maxNumberOfPrivateVehicle, maxNumberOfRentalVehicle)
            // Clearing before addAll replaces the list rather than appending to it, so repeated
            // refreshes do not duplicate rows.
            adapter.vehicles.clear()
            adapter.vehicles.addAll(vehicles)
            adapter.notifyDataSetChanged()
            // The scroll view and the empty-state frame are kept mutually exclusive: one is
            // visible and the other is gone.
            view?.findViewById<FrameLayout>(R.id.frameRootVehicle)?.visibility = View.GONE
            view?.findViewById<NestedScrollView>(R.id.myVehiclesScrollView)?.visibility = View.VISIBLE
        } else {
            setEmptyStateViewData()
            view?.findViewById<FrameLayout>(R.id.frameRootVehicle)?.visibility = View.VISIBLE
            view?.findViewById<NestedScrollView>(R.id.myVehiclesScrollView)?.visibility = View.GONE
        }
    }

    /**
     * The limits are stored before loadVehicles is called, so onVehicleListFetched always sees the
     * current limits.
     */
    override fun onLimitsFetched(maxNumberOfPrivateVehicle: Int, maxNumberOfRentalVehicle: Int) {
        this.maxNumberOfPrivateVehicle = maxNumberOfPrivateVehicle
        this.maxNumberOfRentalVehicle = maxNumberOfRentalVehicle
        presenter.loadVehicles()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The direct parent is checked first, then the grandparent. If neither implements
        // TpsNavigator, the field stays null.
        navigationInterface = parentFragment as? TpsNavigator
        if (navigationInterface == null) {
            navigationInterface = parentFragment?.parentFragment as? TpsNavigator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Returning true marks the back press as consumed after finish.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * Starts the limits-then-vehicles chain. Every reload in this class goes through here.
     */
    private fun getPlatesData() {
        presenter.loadLimits()
    }

    private fun initViews() {
        view?.findViewById<RecyclerView>(R.id.recyclerVehicles)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.recyclerVehicles)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        view?.findViewById<Button>(R.id.buttonAddVehicle)?.setOnSafeClickListener {
            presenter.openAddVehicle()
        }

        // The list is reloaded each time the view is created.
        getPlatesData()
    }

    private fun setEmptyStateViewData() {
        val frameRootVehicle = view?.findViewById<FrameLayout>(R.id.frameRootVehicle)
        frameRootVehicle?.findViewById<ImageView>(R.id.imageVehicleCardEmptyState)?.setImageResource(R.drawable.icon_ticketless_parking)
        frameRootVehicle?.findViewById<TextView>(R.id.textVehicleCardEmptyStateTitle)?.text = getString(R.string.tps_vehicle_list_empty_state_title)
        frameRootVehicle?.findViewById<TextView>(R.id.textVehicleCardEmptyStateExplanation)?.text = getString(R.string.tps_vehicle_list_empty_state_explanation)
        // The shared empty-state layout has a hint line, which this screen hides.
        frameRootVehicle?.findViewById<TextView>(R.id.textVehicleCardEmptyStateHint)?.visibility = View.GONE

        frameRootVehicle?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.text = getString(R.string.add_vehicle)
        // The empty-state button leads to the same presenter call as the regular add button.
        frameRootVehicle?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.setOnSafeClickListener {
            presenter.openAddVehicle()
        }
    }

    /**
     * Padding is given in dp and converted with the screen density. At density 2.0, for example,
     * this gives 50px at the sides and 30px at the top. The empty positive handler only closes the
     * dialog, and because the dialog is not cancelable, that button is the only way out.
     */
    private fun showCenteredMessagePopUp(titleTextId: Int, positiveButtonTextId: Int) {
        val titleTextView = TextView(fragmentContext).apply {
            setText(titleTextId)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(ContextCompat.getColor(fragmentContext, R.color.black_87))
            val density = fragmentContext.resources.displayMetrics.density
            val paddingStartEnd = (25 * density).toInt()
            val paddingTop = (15 * density).toInt()
            setPadding(paddingStartEnd, paddingTop, paddingStartEnd, 0)
        }

        AlertDialog.Builder(fragmentContext)
                .setCustomTitle(titleTextView)
                .setPositiveButton(positiveButtonTextId) { _, _ -> }
                .setCancelable(false)
                .show()
    }

    private fun showDeleteVehiclePopup(vehicleId: String) {
        // This uses the framework AlertDialog rather than the appcompat one. It is created first,
        // so applyDialogFonts can style it before show.
        val alertDialog = android.app.AlertDialog.Builder(fragmentContext)
                .setTitle(R.string.tps_my_vehicles_vehicle_settings_delete_popup_title_text)
                .setPositiveButton(R.string.tps_dialog_confirm) { _, _ ->
                    presenter.deleteVehicle(vehicleId)
                }
                .setNegativeButton(R.string.tps_dialog_cancel) { _, _ -> }
                .setCancelable(false).create()
        alertDialog.applyDialogFonts()
        alertDialog.show()
    }

    /**
     * Exactly one of the two is visible: either the add button or the maximum-vehicles text.
     */
    override fun setAddVehicleButtonShowing(isAddVehicleButtonShowing: Boolean) {
        if (isAddVehicleButtonShowing) {
            view?.findViewById<TextView>(R.id.textMaximumVehicle)?.visibility = View.GONE
            view?.findViewById<Button>(R.id.buttonAddVehicle)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.textMaximumVehicle)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.buttonAddVehicle)?.visibility = View.GONE
        }
    }


    override fun openVehicleDetailBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?) {
        // The sheet's callbacks map to delete (after confirmation), change card or add card for
        // this vehicle. The string passed to onDelete is not used; the vehicle's uuid is used
        // instead.
        val vehicleSettingsSheet = VehicleSettingsSheet(vehicle, cardInfo, null, object : VehicleSettingsSheet.VehicleSettingsListener {
            override fun onDelete(info: String) {
                showDeleteVehiclePopup(vehicle.uuid)
            }

            override fun onChangeCard() {
                // The non-null assertion on cardInfo throws if change-card is chosen while
                // cardInfo is null.
                openChangeCardScreen(cardInfo!!.uuid, vehicle.uuid, null)
            }

            override fun onAddCard() {
                openAddCardScreen(vehicle.uuid, null)
            }
        })
        // If the fragment has no fragmentManager, the sheet is not shown.
        fragmentManager?.let { vehicleSettingsSheet.show(it, vehicleSettingsSheet.tag) }
    }

    override fun openAddVehiclePage() {
        navigationInterface?.navigateToAddVehicleAndCard(CardFlowType.ADD_VEHICLE_AND_CARD, null, false)
    }

    override fun openCardListPage(vehicleId: String, screen: TpsScreen?) {
        navigationInterface?.navigateToCardList(vehicleId = vehicleId, flowType = CardFlowType.REGISTER_CARD, screen = screen)
    }

    override fun openStaticCardInfoPage(vehicleId: String, screen: TpsScreen?) {
        navigationInterface?.navigateToCardFlow(vehicleId, null, CardFlowType.REGISTER_CARD, screen)
    }

    /**
     * With more than one saved card, the user picks from a list. With one or none, the card flow
     * opens directly, carrying the current cardId. For example, 2 cards opens the list, while 1
     * card opens the flow.
     */
    override fun openChangeCardScreen(cardId: String, vehicleId: String, screen: TpsScreen?) {
        presenter.loadCards { cards ->
            if (cards.size > 1)
                navigationInterface?.showCardListFragment(cards, vehicleId, cardId, CardFlowType.CHANGE_CARD, screen)
            else
                navigationInterface?.navigateToCardFlow(vehicleId, cardId, CardFlowType.CHANGE_CARD, screen)
        }
    }

    /**
     * Any saved card sends the user to the card list to choose one. With zero cards, the static
     * card info page opens to register a new card.
     */
    override fun openAddCardScreen(vehicleId: String, screen: TpsScreen?) {
        presenter.loadCards { cards ->
            if (cards.size > 0)
                openCardListPage(vehicleId, screen)
            else openStaticCardInfoPage(vehicleId, screen)
        }
    }

    /**
     * Public entry point for re-running the limits-then-vehicles load.
     */
    fun refreshVehiclesData() {
        getPlatesData()
    }

    override fun openVehicleOutstandingPaymentBottomSheet(vehicle: Vehicle, cardInfo: CardInfo?) {
        // The listener keeps a reference to this fragment and calls back into its card-flow
        // methods.
        val outstandingPaymentSheet = OutstandingPaymentSheet(vehicle, cardInfo, OutstandingPaymentListener(vehicle, this))
        fragmentManager?.let { outstandingPaymentSheet.show(it, outstandingPaymentSheet.tag) }
    }


    /**
     * This and showActiveParkingPopup share the same centered popup and differ only in their title
     * and button strings.
     */
    override fun showOutstandingBalancePopup() {
        showCenteredMessagePopUp(R.string.tps_my_vehicles_delete_vehicle_outstanding_balance_popup_text,
                R.string.tps_error_dialog_ok_button_text)
    }

    override fun showActiveParkingPopup() {
        showCenteredMessagePopUp(R.string.tps_my_vehicles_delete_vehicle_active_parking_popup_text,
                R.string.tps_my_vehicles_delete_vehicle_active_parking_popup_ok_button)
    }

    /**
     * Navigation to the deleted screen happens first, then the list is reloaded starting from the
     * limits.
     */
    override fun openVehicleDeletedScreen() {
        navigationInterface?.showVehicleDeletedFragment(CardFlowType.ADD_VEHICLE_AND_CARD)
        getPlatesData()
    }


}
