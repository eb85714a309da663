/*
 * Shows a payment error inside the TPS flow and lets the user close the flow, cancel, or continue
 * with a new card. onCreate builds the presenter and managers by hand, then copies the fragment
 * arguments into the presenter after super.onCreate. initViews binds the views, picks the close or
 * cancel control from the error type and asks the presenter to fill in the error text. Navigation
 * requests from the presenter go to the TpsNavigator found in onAttach, and do nothing when none
 * was found.
 */
package com.landerel.maf.screens.tps.payment_error

import app.di.component.AppComponent
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.tps.TpsErrorInfo
import app.tps.TpsOutstandingPaymentError
import app.tps.TpsSaveError
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.tps.paymenterror.PaymentErrorContract
import app.tps.paymenterror.PaymentErrorPresenter
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import app.util.view.openStaticCardInfo
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.Objects

class PaymentErrorFragment :
    BaseMvpFragment<PaymentErrorView, PaymentErrorContract>(),
    PaymentErrorView {

    /**
     * Set to the parent or grandparent fragment in onAttach; when it is null, the navigation
     * overrides below do nothing.
     */
    private var navigationInterface: TpsNavigator? = null

    private lateinit var buttonClose: Button
    private lateinit var buttonCancel: ImageView
    private lateinit var textTitle: TextView
    private lateinit var textErrorTitle: TextView
    private lateinit var texErrorDescription: TextView
    private lateinit var buttonAddNewCard: MaterialButton
    private lateinit var layoutTopBar: ConstraintLayout

    override val firebaseScreenName: Int? get() =
            R.string.sn_tps_payment_error

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the presenter and the managers before the base class sets up
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = PaymentErrorPresenter()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        // The arguments are applied only after super.onCreate, while injectedPresenter and the
        // managers are assigned before it; the title comes from KEY_VEHICLE_ID and the description
        // from KEY_CARD_ID.
        presenter.cardTitle = getParamsSafe(KEY_VEHICLE_ID) as String?
        presenter.cardDescription = getParamsSafe(KEY_CARD_ID) as String?
        presenter.tpsWizardFlowType = getParamsSafe<CardFlowType>(TPS_WIZARD_FLOW_TYPE)!!
        presenter.cardData = getParamsSafe(TPS_FLOW_TYPE) as TpsScreen?
        presenter.tpsError = getParamsSafe(TPS_ERROR) as TpsErrorInfo?
        presenter.setErrorDescription(getParamsSafe(KEY_ERROR_MESSAGE) as String?)
        // Logged on every creation, including recreation after a configuration change.
        analyticsManager.logFirebaseEvent("sp_addpayment_error")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_payment_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // view is non-null because initViews runs from onViewCreated; each !! fails only if its id
        // is missing from the layout.
        layoutTopBar = view?.findViewById<ConstraintLayout>(R.id.layoutTopBar)!!
        buttonClose = view?.findViewById<Button>(R.id.buttonClose)!!
        buttonCancel = layoutTopBar.findViewById(R.id.buttonCancel)
        textTitle = layoutTopBar.findViewById(R.id.textTitle)
        textErrorTitle = view?.findViewById<TextView>(R.id.textErrorTitle)!!
        texErrorDescription = view?.findViewById<TextView>(R.id.texErrorDescription)!!
        buttonAddNewCard = view?.findViewById<MaterialButton>(R.id.buttonAddNewCard)!!
        textTitle.setText(R.string.tps_title_text)

        // Cancel and close never show together: a TpsSaveError or TpsOutstandingPaymentError shows
        // only close, and any other error, including null, shows only cancel.
        buttonCancel.setVisibleOrGone(presenter.tpsError !is TpsSaveError && presenter.tpsError !is TpsOutstandingPaymentError)
        buttonCancel.setOnSafeClickListener {
            presenter.onCancelClicked()
        }
        buttonAddNewCard.setOnSafeClickListener {
            presenter.onContinueClicked()
        }
        // Replaces the title set above, upper-cased with the locale-independent rules of
        // uppercase().
        if (presenter.cardData == TpsScreen.PAYMENT_METHOD) {
            textTitle.text = getString(R.string.payment_method).uppercase()
        }
        buttonClose.setVisibleOrGone(presenter.tpsError is TpsSaveError || presenter.tpsError is TpsOutstandingPaymentError)
        buttonClose.setOnSafeClickListener {
            presenter.closeTpsFlow()
        }

        // Runs last, after the lateinit text views are bound, because any handleErrorTitle or
        // handleErrorDescription call it makes writes into them.
        presenter.updateErrorText()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationInterface = (this.parentFragment as? TpsNavigator)
                ?: (this.parentFragment?.parentFragment as? TpsNavigator)
    }

    /**
     * Back acts like the cancel button even when that button is hidden, and always consumes the
     * event.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCancelClicked()
        return true
    }

    override fun openStaticCardInfoPage(
        cardTitle: String?,
        cardDescription: String?,
        tpsWizardFlowType: CardFlowType,
        tpsScreen: TpsScreen?
    ) {
        navigationInterface?.openStaticCardInfo(cardTitle, cardDescription, tpsWizardFlowType, tpsScreen)
    }

    /**
     * Evaluates to Unit when there is no navigator, so the expression body still has the Unit
     * return type.
     */
    override fun closeTps() =
        navigationInterface?.closeTpsActivity() ?: Unit

    override fun retryHandlingCardData() {
        navigationInterface?.retryHandlingCardData()
    }

    override fun handleErrorTitle(@StringRes textRes: Int?) {
        // A null resource leaves the title text from the layout unchanged.
        textRes?.let {
            textErrorTitle.setText(it)
        }
    }

    override fun handleErrorDescription(errorMessage: Comparable<*>?) {
        // A CharSequence is shown as it is and an Int is used as a string resource id; any other
        // value, or null, leaves the description unchanged.
        when (errorMessage) {
            is CharSequence -> {
                texErrorDescription.text = errorMessage
            }
            is Int -> {
                texErrorDescription.setText(errorMessage)
            }
        }
    }

    override fun showCancelAlertDialog() {
        val titleTextView: TextView = TextView(fragmentContext)
        titleTextView.setText(R.string.tps_vehicle_added_cancel_popup_title)
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        titleTextView.setTextColor(ContextCompat.getColor(fragmentContext, R.color.black_87))
        // The padding is given in dp and converted to pixels: at density 2.0 this gives 50 px left
        // and right and 30 px on top, with no bottom padding.
        val density = fragmentContext.getResources().getDisplayMetrics().density
        val title_padding_left_right: Int = (25 * density).toInt()
        val title_padding_top_bottom: Int = (15 * density).toInt()
        titleTextView.setPadding(title_padding_left_right, title_padding_top_bottom, title_padding_left_right, 0)

        // Confirm closes the whole TPS flow and the negative button only dismisses the dialog;
        // setCancelable(false) stops back presses or outside touches from dismissing it.
        val builder = AlertDialog.Builder(fragmentContext)
            .setCustomTitle(titleTextView)
            .setPositiveButton(R.string.tps_vehicle_added_cancel_popup_confirm_button_text) { _, _ ->
                closeTps()
            }.setNegativeButton(R.string.tps_vehicle_added_cancel_popup_cancel_button_text) { _, _ ->
            }
            .setCancelable(false)
        builder.show()
    }

    companion object {
        /**
         * Argument keys read in onCreate through getParamsSafe.
         */
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
        private const val KEY_VEHICLE_ID = "KEY_VEHICLE_ID"
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val TPS_ERROR = "TPS_ERROR"
        private const val KEY_ERROR_MESSAGE = "KEY_ERROR_MESSAGE"
    }
}
