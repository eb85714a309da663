/*
 * Shows the screen confirming that a card was added in the TPS flow, and sends the user on from
 * there. onCreate builds the presenter from the activity component and passes it the ids and flow
 * types read from the fragment arguments. onViewCreated binds the views and picks one of four
 * layouts from the presenter's screen and wizard flow type. Clicks and back presses go to the
 * presenter, which calls back into the open* methods or showCancelAlertDialog. Those calls are
 * forwarded to the TpsNavigator that onAttach finds.
 */
package com.landerel.maf.screens.tps.add_card_successful

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.screens.navigation.AddCardSuccessfulPresenter
import app.screens.navigation.AddCardSuccessfulPresenterImpl
import app.tps.navigation.TpsNavigator
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.ui.util.setOnSafeClickListener
import java.util.Objects

class AddCardSuccessfulFragment :
    BaseMvpFragment<AddCardSuccessfulView, AddCardSuccessfulPresenter>(), AddCardSuccessfulView {

    /**
     * Argument keys: onCreate reads its values under these exact strings, so whoever creates the
     * fragment must store the arguments under the same keys.
     */
    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val KEY_VEHICLE_ID = "KEY_VEHICLE_ID"
        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
        private const val KEY_PREVIOUS_CARD_ID = "KEY_PREVIOUS_CARD_ID"
    }

    private lateinit var buttonCancel: ImageView
    private lateinit var textAddCardSuccessfulExplanation: TextView
    private lateinit var layoutAddCardSteps: ConstraintLayout
    private lateinit var layoutTopBar: ConstraintLayout
    private lateinit var textTitle: TextView
    private lateinit var textCardAdded: TextView
    private lateinit var imageCardPlaceholder: ImageView

    /**
     * Set in onAttach from the parent or grandparent fragment. If neither implements TpsNavigator
     * it stays null, and every navigation call below is skipped by the safe calls.
     */
    private var navigationInterface: TpsNavigator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if the presentation component is any other
        // implementation.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // The presenter, analytics manager and config manager are assigned before super.onCreate,
        // and the presenter is used right after it.
        injectedPresenter = AddCardSuccessfulPresenterImpl(component.getTpsVmsRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        presenter.setVehicleId(getParamsSafe(KEY_VEHICLE_ID))
        presenter.setNewCardId(getParamsSafe(KEY_CARD_ID))
        presenter.setCardId(getParamsSafe(KEY_PREVIOUS_CARD_ID))
        // Unlike the other arguments, this one is asserted non-null with !!, so creating the
        // fragment without TPS_WIZARD_FLOW_TYPE throws here.
        presenter.setTpsWizardFlowType(getParamsSafe<CardFlowType>(TPS_WIZARD_FLOW_TYPE)!!)
        presenter.setScreen(getParamsSafe(TPS_FLOW_TYPE))

        analyticsManager.logFirebaseEvent("sp_addpayment_success")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_card_successful, container, false)
    }

    override val firebaseScreenName: Int? get() {
        return R.string.sn_tps_add_card_successful
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the direct parent first and then the parent's parent, so the navigator is found
        // even when this fragment is nested one level deeper.
        navigationInterface = (parentFragment as? TpsNavigator) ?: parentFragment?.parentFragment as? TpsNavigator
    }

    /**
     * Returning true consumes the back press, and it goes to the same presenter handler as the
     * cancel button.
     */
    override fun onBackPressed(): Boolean{
        presenter.onCancelClicked()
        return true
    }

    override fun showCancelAlertDialog() {
        val title = TextView(fragmentContext)
        title.setText(R.string.tps_vehicle_added_cancel_popup_title)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        title.setTextColor(
            ContextCompat.getColor(
                fragmentContext,
                R.color.black_87
            )
        )
        // Converts dp to pixels. At density 2.0, 15 dp becomes 30 px of top padding and 25 dp
        // becomes 50 px on each side, with no bottom padding.
        val scale = fragmentContext.resources.displayMetrics.density
        val padding = (15 * scale).toInt()
        val pixelPadding = (25 * scale).toInt()
        title.setPadding(pixelPadding, padding, pixelPadding, 0)
        // The dialog cannot be cancelled, so it only closes through a button. The positive button
        // closes the TPS activity through the navigator, and the negative one just dismisses.
        AlertDialog.Builder(fragmentContext)
            .setCustomTitle(title)
            .setPositiveButton(R.string.tps_vehicle_added_cancel_popup_confirm_button_text) { dialog, which ->
                navigationInterface?.closeTpsActivity()
            }
            .setNegativeButton(R.string.tps_vehicle_added_cancel_popup_cancel_button_text) { dialog, which ->

            }
            .setCancelable(false).show()


    }

    private fun initViews(view: View) {
        // The done button is not kept in a field, and the safe call skips attaching the listener
        // if the layout has no such view.
        view.findViewById<MaterialButton>(R.id.buttonDone)?.setOnSafeClickListener {
            presenter.onProceed()
        }
        textAddCardSuccessfulExplanation =
            view.findViewById<TextView>(R.id.textAddCardSuccessfulExplanation)
        layoutAddCardSteps = view.findViewById<ConstraintLayout>(R.id.layoutAddCardSteps)
        layoutTopBar = view.findViewById<ConstraintLayout>(R.id.layoutTopBar)
        textCardAdded = view.findViewById<TextView>(R.id.textCardAdded)
        imageCardPlaceholder = view.findViewById<ImageView>(R.id.imageCardPlaceholder)

        // The cancel button and the title are looked up inside the top bar rather than the root
        // view.
        buttonCancel = layoutTopBar.findViewById<ImageView>(R.id.buttonCancel)
        textTitle = layoutTopBar.findViewById<TextView>(R.id.textTitle)
        buttonCancel.setOnSafeClickListener {
            presenter.onCancelClicked()
        }
        // Must run after every view above is bound, because handleFields writes to them.
        handleFields()


    }

    /**
     * The screen is checked before the wizard flow type. For example, screen OUTSTANDING_BALANCE
     * with flow ADD_VEHICLE_AND_CARD still gets the outstanding layout. The final else covers a
     * null screen or any other value.
     */
    private fun handleFields() {

        if (presenter.getScreen() == TpsScreen.PAYMENT_METHOD) {
            textTitle.text = getString(R.string.payment_method).uppercase()
            textAddCardSuccessfulExplanation.text =
                getString(R.string.tps_add_card_successful_message_payment_method_text)
            layoutAddCardSteps.visibility = View.GONE
            layoutTopBar.background = null


        } else if (presenter.getScreen() == TpsScreen.OUTSTANDING_BALANCE) {
            imageCardPlaceholder.setImageResource(R.drawable.ic_success)
            textCardAdded.setText(R.string.tps_add_card_successful_message_outstanding_text)
            textAddCardSuccessfulExplanation.visibility = View.GONE
            // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
            buttonCancel.visibility = View.INVISIBLE
            layoutAddCardSteps.visibility = View.GONE
            layoutTopBar.background = null

        } else if (presenter.getTpsWizardFlowType() == CardFlowType.ADD_VEHICLE_AND_CARD) {
            // This is the only branch that shows the steps layout and colours the top bar; the
            // others clear the top bar's background.
            layoutAddCardSteps.visibility = View.VISIBLE
            layoutTopBar.setBackgroundColor(
                ContextCompat.getColor(
                    fragmentContext,
                    R.color.bottomSheetBG
                )
            )
            buttonCancel.visibility = View.INVISIBLE
            imageCardPlaceholder.setImageResource(R.drawable.ic_success)
            textCardAdded.setText(R.string.tps_details_saved_successful_title)
            textAddCardSuccessfulExplanation.text =
                getString(R.string.tps_details_saved_successful_message_text)
        } else {
            textCardAdded.setText(R.string.tps_add_card_successful_title)
            textAddCardSuccessfulExplanation.setText(R.string.tps_add_card_successful_message_text)
            layoutAddCardSteps.visibility = View.GONE
            layoutTopBar.background = null
        }

    }

    /**
     * Each navigation method clears the navigator before showing the home page. The tab variants
     * set the home page tab in between, so the page opens on that tab: 2 for vehicles and 1 for
     * receipts.
     */
    override fun openHomePageScreen() {
        navigationInterface?.clear()
        navigationInterface?.showTpsHomePageFragment()
    }

    override fun openVehiclesScreen() {
        navigationInterface?.clear()
        navigationInterface?.setCurrentHomePageTab(2)
        navigationInterface?.showTpsHomePageFragment()
    }

    override fun openReceiptsScreen() {
        navigationInterface?.clear()
        navigationInterface?.setCurrentHomePageTab(1)
        navigationInterface?.showTpsHomePageFragment()
    }

}
