/*
 * Drives a card-entry step of a parking flow as the passive view of StaticCardInfoPresenter, which
 * receives the fragment arguments in onCreate and then calls back through the StaticCardInfoView
 * methods. The fragment starts an external payment activity, reads the returned card result
 * together with a save-card switch, and passes both to the presenter. Processing, success, error
 * and home pages are shown through a TpsNavigator found on an enclosing fragment. Labels, switch
 * visibility and back behaviour all branch on the presenter's tpsScreen and tpsWizardFlowType.
 */
package com.landerel.maf.screens.tps.static_card_info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.dranotix.core.data.models.PmsErrors
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePaymentInfo
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.databinding.VehicleStepsBinding
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import app.rx.presenter.StaticCardInfoContract
import app.rx.presenter.StaticCardInfoPresenter
import app.tps.TpsErrorInfo
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import java.util.Locale

class StaticCardInfoFragment : BaseMvpFragment<StaticCardInfoView, StaticCardInfoContract>(),
        StaticCardInfoView {

    /**
     * Stays null when neither the parent nor the grandparent implements TpsNavigator, and every
     * navigation call below then does nothing.
     */
    private var navigationInterface: TpsNavigator? = null

    companion object {
        private const val KEY_VEHICLE_ID = "KEY_VEHICLE_ID"
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val KEY_PREVIOUS_CARD_ID = "KEY_PREVIOUS_CARD_ID"
        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
        const val CARD_PAYMENT_REQUEST_CODE = 0
    }

    private lateinit var buttonCancel: ImageView
    private lateinit var buttonProceed: MaterialButton
    private lateinit var layoutProcessing: View
    private lateinit var layoutTopBar: View
    private lateinit var layoutSaveCard: View
    private lateinit var imageProcessing: ImageView
    private lateinit var textTitle: TextView
    private lateinit var textProcessingTitle: TextView
    private lateinit var texProcessingDescription: TextView
    private lateinit var groupSavingCard: Group
    private lateinit var binding: VehicleStepsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The direct parent is tried first, then the parent's parent.
        navigationInterface = parentFragment as? TpsNavigator
        if (navigationInterface == null) {
            navigationInterface = parentFragment?.parentFragment as? TpsNavigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and the analytics and config managers are built from the activity
        // component and assigned before super.onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = StaticCardInfoPresenter(component.getPmsPaymentRepository(), component.getTpsVmsRepository(), AppComponent.getAnalyticsManager(component.appComponent))
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        super.onCreate(savedInstanceState)

        presenter.vehicleId = getParamsSafe(KEY_VEHICLE_ID)
        presenter.setCardTitle(getParamsSafe(KEY_CARD_ID))
        // The wizard flow type argument is required: the !! throws if it was not passed.
        presenter.tpsWizardFlowType = getParamsSafe<CardFlowType>(TPS_WIZARD_FLOW_TYPE)!!
        presenter.setCardData(getParamsSafe(TPS_FLOW_TYPE))
        presenter.setCardNumber(getParamsSafe(KEY_PREVIOUS_CARD_ID))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_static_card_info, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // For an outstanding balance with a card already selected, the delete dialog opens as soon
        // as the view exists.
        if (presenter.tpsScreen == TpsScreen.OUTSTANDING_BALANCE && presenter.selectedCardId != null) {
            presenter.showDeleteDialog()
        }
    }

    private fun initViews() {
        layoutTopBar = binding.spacer
        textTitle = layoutTopBar.findViewById(R.id.textTitle)
        buttonCancel = layoutTopBar.findViewById(R.id.buttonCancel)

        buttonProceed = binding.button
        groupSavingCard = binding.group

        layoutProcessing = binding.indicator
        // These views must exist inside the indicator layout, or the !! throws while the view is
        // being set up.
        imageProcessing = layoutProcessing.findViewById<ImageView>(R.id.imageProcessing)!!
        textProcessingTitle = layoutProcessing.findViewById<TextView>(R.id.textProcessingTitle)!!
        texProcessingDescription = layoutProcessing.findViewById<TextView>(R.id.texProcessingDescription)!!

        layoutSaveCard = binding.separator

        buttonCancel.setOnSafeClickListener {
            val activity = activity
            activity?.onBackPressed()
        }
        // The proceed button goes through presenter.onBackPressed, not through this fragment's
        // onBackPressed.
        buttonProceed.setOnSafeClickListener {
            presenter.onBackPressed()
        }

        // Only the payment-method screen overrides the title, in upper case for the default
        // locale; other screens keep the layout's title.
        if (presenter.tpsScreen == TpsScreen.PAYMENT_METHOD) {
            textTitle.text = getString(R.string.payment_method).uppercase(Locale.getDefault())
        }

        initProcessingScreen()
        initSavingCardView()
    }

    private fun initProcessingScreen() {
        val imageLoader = getImageLoader().asGif().load(R.raw.mafgif)
        imageLoader.into(imageProcessing)

        // Outstanding balance wins over the add-vehicle-and-card flow when both hold; in any other
        // case the layout's own processing texts stay.
        if (presenter.tpsScreen == TpsScreen.OUTSTANDING_BALANCE) {
            textProcessingTitle.text = getString(R.string.tps_processing_payment_title)
            texProcessingDescription.text = getString(R.string.tps_processing_payment_description)
        } else if (presenter.tpsWizardFlowType == CardFlowType.ADD_VEHICLE_AND_CARD) {
            textProcessingTitle.text = getString(R.string.tps_processing_details_title)
            texProcessingDescription.text = getString(R.string.tps_processing_details_description)
        }
    }

    private fun initSavingCardView() {
        // The switch is shown only in the add-vehicle-and-card flow or on the outstanding-balance
        // screen. When it is hidden it is forced on, so addCardToPMS reports auto-reload as true.
        if (presenter.tpsWizardFlowType != CardFlowType.ADD_VEHICLE_AND_CARD
                && presenter.tpsScreen != TpsScreen.OUTSTANDING_BALANCE) {
            groupSavingCard.visibility = View.GONE
            // The switch is checked before the listener below is attached, so this forced value
            // changes no colour and logs no analytics event.
            layoutSaveCard.findViewById<SwitchCompat>(R.id.switchSaveCard).isChecked = true
        } else {
            groupSavingCard.visibility = View.VISIBLE
        }

        // Each toggle recolours the save-card layout and logs an on or off event.
        layoutSaveCard.findViewById<SwitchCompat>(R.id.switchSaveCard).setOnCheckedChangeListener { _, isChecked ->
            val cardColor = if (isChecked)
                ContextCompat.getColor(requireActivity(), R.color.gold)
            else
                ContextCompat.getColor(requireActivity(), R.color.callUsLayout)
            layoutSaveCard.setBackgroundColor(cardColor)

            analyticsManager.logFirebaseEvent(
                if (isChecked) "sp_addpayment_toggle_on"
                else "sp_addpayment_toggle_off"
            )
        }
    }

    override val firebaseScreenName: Int? get() = R.string.sn_tps_static_card_info

    override fun openMafPayActivity(accountHolderId: String) {
        // The call-to-action text of the payment screen follows the switch: the save label when it
        // is on, the pay-now label when it is off.
        val save = if (layoutSaveCard.findViewById<SwitchCompat>(R.id.switchSaveCard).isChecked) getString(R.string.save) else getString(
                R.string.maf_pay_pay_now
        )
        // The payment activity is addressed by class name, with the account holder and display
        // options passed as string-keyed extras; its result comes back to onActivityResult under
        // CARD_PAYMENT_REQUEST_CODE.
        val intent = Intent().setClassName(
                fragmentContext, "com.dranotix.malls.commons.mafpay.presentation.PaymentActivity"
        ).apply {
            putExtra("ACCOUNT_HOLDER", accountHolderId)
            putExtra("IS_LOGGED_IN_USER", true)
            putExtra("SCREEN_TITLE", getString(R.string.maf_pay_title))
            putExtra("CTA_TEXT", save)
            putExtra("PRIMARY_CARD_HANDLING", false)
        }
        startActivityForResult(intent, CARD_PAYMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the payment request is handled; cancelled or other results are
        // dropped without a callback to the presenter.
        when {
            requestCode == CARD_PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                onCardPaymentResponse(data)
            }
        }
    }

    private fun onCardPaymentResponse(data: Intent?) {
        // When data is present, it must carry a ParcelableCardResult under "data", or this throws.
        // When data is null, card details are shown for every flow except ADD_CARD.
        data?.let {
            val result = data.getParcelableExtra<ParcelableCardResult>(
                    "data"
            ) ?: throw IllegalStateException("Payment result not found in intent")

            addCardToPMS(result)

        } ?: kotlin.run {
            if (presenter.tpsWizardFlowType != CardFlowType.ADD_CARD) {
                presenter.showCardDetails()
            }
        }
    }

    private fun addCardToPMS(result: ParcelableCardResult) {
        // The switch is read when the result arrives, so a toggle made before leaving for the
        // payment screen is what counts.
        val isAutoReloadOutstandingBalance =
                layoutSaveCard.findViewById<SwitchCompat>(R.id.switchSaveCard).isChecked
        presenter.setCardInfo(result, isAutoReloadOutstandingBalance)
    }

    override fun showProcessingPage() {
        // The visibility check skips setting a value the view already has.
        if (layoutProcessing.visibility != View.VISIBLE) {
            layoutProcessing.visibility = View.VISIBLE
        }
    }

    override fun hideProcessingPage() {
        layoutProcessing.visibility = View.GONE
    }

    /** The previous card now pays the vehicle's balance: the card-added page follows. */
    override fun showZeroBalance() {
        hideProcessingPage()
        // A missing card id argument is passed on as an empty string.
        openAddCardSuccessfulPage(presenter.vehicleId, getParamsSafe<String>(KEY_CARD_ID) ?: "", presenter.selectedCardId, presenter.tpsWizardFlowType, presenter.tpsScreen)
    }

    override fun openErrorPage(
            title: String?,
            errorCode: String?,
            tpsWizardFlowType: CardFlowType,
            cardData: TpsScreen?,
            errorInfo: TpsErrorInfo?,
            route: String?
    ) {
        navigationInterface?.showPaymentErrorFragment(
                title,
                errorCode,
                tpsWizardFlowType,
                cardData,
                errorInfo,
                route
        )
    }

    override fun openAddCardSuccessfulPage(
            status: String?,
            cardId: String,
            description: String?,
            tpsWizardFlowType: CardFlowType,
            cardData: TpsScreen?
    ) {
        navigationInterface?.showAddCardSuccessfulFragment(
                status,
                cardId,
                description,
                tpsWizardFlowType,
                cardData
        )
    }

    override fun openVehiclesPage() {
        // The navigation stack is cleared first, then home tab index 2 is selected before the home
        // page opens.
        navigationInterface?.clear()
        navigationInterface?.setCurrentHomePageTab(2)
        navigationInterface?.showTpsHomePageFragment()
    }

    private fun showCancelAlertDialog() {
        val titleView = TextView(fragmentContext)
        titleView.setText(R.string.tps_vehicle_added_cancel_popup_title)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        titleView.setTextColor(ContextCompat.getColor(fragmentContext, R.color.black_87))

        // Sizes are converted from dp to pixels: at density 2.0 the 25 dp sides become 50 px and
        // the 15 dp top becomes 30 px, with no bottom padding.
        val scale = fragmentContext.resources.displayMetrics.density
        val horizontalPadding = (25 * scale).toInt()
        val bottomPadding = (15 * scale).toInt()
        titleView.setPadding(horizontalPadding, bottomPadding, horizontalPadding, 0)

        // The dialog cannot be dismissed from outside; confirm closes the whole TPS activity, and
        // the negative button only dismisses.
        AlertDialog.Builder(fragmentContext)
                .setCustomTitle(titleView)
                .setPositiveButton(R.string.tps_vehicle_added_cancel_popup_confirm_button_text) { _, _ ->
                    navigationInterface?.closeTpsActivity()
                }
                .setNegativeButton(R.string.tps_vehicle_added_cancel_popup_cancel_button_text) { _, _ -> }
                .setCancelable(false).show()
    }

    override fun onBackPressed(): Boolean {
        // The outstanding-balance and payment-method screens fall back to the base back handling.
        // Every other screen asks for confirmation and returns true to consume the back press.
        return when (presenter.tpsScreen) {
            TpsScreen.OUTSTANDING_BALANCE,
            TpsScreen.PAYMENT_METHOD -> {
                super.onBackPressed()
            }
            else -> {
                showCancelAlertDialog()
                true
            }
        }
    }

    /**
     * A retry is routed through the presenter's delete handling.
     */
    fun retryHandlingCardData() {
        presenter.onDeleteClicked()
    }

    override fun logAddPaymentInfoEvent(cardBrand: String) {
        ecommerceAnalyticsManager.trackAddPaymentInfo(EcommercePaymentInfo(cardBrand))
    }

    /**
     * PMS errors are shown by the base fragment's displayError.
     */
    override fun showPmsErrorDialog(error: PmsErrors) {
        displayError(error)
    }
}
