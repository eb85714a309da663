/*
 * Shows the user's payment cards inside a TPS flow, lets them pick one or add a new one, and hands
 * every decision to CardListPresenter. Arguments are read in onCreate and pushed into the
 * presenter. initViews then either shows the card list passed in or asks the presenter to load
 * one, which comes back through onCardListFetched. Navigation goes through a TpsNavigator found on
 * the parent or grandparent fragment. Back presses either defer to the base class or ask the user
 * to confirm leaving.
 */
package com.landerel.maf.screens.tps.card_list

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
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.cardlist.CardListAdapter
import app.tps.cardlist.CardListPresenter
import app.tps.cardlist.CardListPresenterImpl
import app.tps.navigation.TpsNavigator
import app.ui.util.setOnSafeClickListener
import app.ui.util.toArrayList
import com.belongi.citycenter.R
import com.dranotix.core.data.models.PmsErrors
import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.common.views.BaseMvpFragment

class CardListFragment : BaseMvpFragment<CardListView, CardListPresenter>(), CardListView {

    /**
     * Tapping a card passes only its uuid to the presenter, so the presenter decides what happens
     * next.
     */
    private val adapter = CardListAdapter { selectedCard ->
        presenter.onCardSelected(selectedCard.uuid)
    }

    private lateinit var buttonCancel: ImageView
    private lateinit var buttonAddCard: Button
    private lateinit var recyclerCards: RecyclerView
    private lateinit var textTitle: TextView
    private lateinit var layoutTopBar: ConstraintLayout
    private lateinit var layoutCardListSteps: ConstraintLayout

    /**
     * Stays null when neither the parent nor the grandparent implements TpsNavigator, and then
     * every navigation call here silently does nothing.
     */
    private var navigationInterface: TpsNavigator? = null

    /**
     * Card list taken from the arguments, which spares a fetch when the caller already has the
     * cards.
     */
    private var cards: ArrayList<Card>? = null

    override val firebaseScreenName: Int? get() {
        return R.string.sn_tps_card_list
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationInterface = parentFragment as? TpsNavigator

        // Also checks one level further up, for when this fragment sits inside a container
        // fragment rather than directly under the navigator.
        if (navigationInterface == null) {
            navigationInterface = parentFragment?.parentFragment as? TpsNavigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the presentation component before the presenter is created
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = CardListPresenterImpl(component.getPmsPaymentRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        // The presenter fields above are assigned before the base onCreate runs, and the setters
        // below come after it.
        super.onCreate(savedInstanceState)
        presenter.setVehicleId(getParamsSafe(KEY_VEHICLE_ID))
        presenter.setExcludedCardId(getParamsSafe(KEY_CARD_ID))
        // The flow type argument is required, and opening the fragment without it throws a
        // NullPointerException here.
        presenter.setFlowType(getParamsSafe<CardFlowType>(TPS_WIZARD_FLOW_TYPE)!!)
        presenter.setOrigin(getParamsSafe(TPS_FLOW_TYPE))
        cards = getParamsSafe(KEY_CARDS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Replaces the whole adapter contents, so a repeated fetch does not duplicate entries.
     */
    override fun onCardListFetched(cards: ArrayList<Card>) {
        adapter.cards.clear()
        adapter.cards.addAll(cards)
        adapter.notifyDataSetChanged()
    }

    override fun showPmsErrorDialog(error: PmsErrors) {
       displayError(error)
    }

    override fun openStaticCardInfoPage(vehicleId: String?,
                                        cardNumber: String?,
                                        tpsWizardFlowType: CardFlowType,
                                        origin: TpsScreen?,
                                        cardId: String?) {
        navigationInterface?.showStaticCardInfoFragment(vehicleId, cardNumber, tpsWizardFlowType, origin, cardId)
    }

    override fun openCardAddedPage(vehicleId: String?,
                                   cardId: String,
                                   cardNumber: String?,
                                   tpsWizardFlowType: CardFlowType,
                                   origin: TpsScreen?) {
        navigationInterface?.showAddCardSuccessfulFragment(vehicleId, cardId, cardNumber, tpsWizardFlowType, origin)
    }

    /**
     * Gift flows started from the homepage or the gift cart use the base back behaviour. Every
     * other origin shows the cancel dialog and returns true, so the back press is consumed.
     */
    override fun onBackPressed(): Boolean {
        val origin = presenter.getOrigin()
        if (origin == TpsScreen.GIFT_FROM_HOMEPAGE
            || origin == TpsScreen.GIFT_FROM_GIFTCART) {
            return super.onBackPressed()
        }
        showCancelAlertDialog()
        return true
    }

    private fun initViews() {
        layoutTopBar = view
            ?.findViewById<ConstraintLayout>(R.id.layoutTopBar)!!
        layoutCardListSteps = view
            ?.findViewById<ConstraintLayout>(R.id.layoutCardListSteps)!!
        textTitle = layoutTopBar
            .findViewById(R.id.textTitle)
        buttonCancel = layoutTopBar
            .findViewById(R.id.buttonCancel)
        buttonAddCard = view
            ?.findViewById<Button>(R.id.buttonAddCard)!!
        recyclerCards = view
            ?.findViewById<RecyclerView>(R.id.recyclerCards)!!
        // The step indicator and the tinted top bar appear only in the combined
        // add-vehicle-and-card flow.
        if (presenter.getFlowType() == CardFlowType.ADD_VEHICLE_AND_CARD) {
            layoutCardListSteps.visibility = View.VISIBLE
            layoutTopBar.setBackgroundColor(
                ContextCompat.getColor(
                    fragmentContext, R.color.bottomSheetBG))
        } else {
            layoutCardListSteps.visibility = View.GONE
            layoutTopBar.background = null
        }
        // The cancel icon follows the same path as the system back button, so onBackPressed above
        // decides the outcome.
        buttonCancel.setOnSafeClickListener {
            activity?.onBackPressed()
        }
        recyclerCards.adapter = adapter
        recyclerCards.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        buttonAddCard.setOnSafeClickListener {
            presenter.showStaticCardInfo()
        }
        val cardList = cards
        // A null or empty argument list triggers a presenter load, and the result arrives in
        // onCardListFetched.
        if (cardList == null || cardList.isNullOrEmpty()) {
            presenter.loadCards()
        } else {
            // The excluded card is left out of the passed-in list
            val filteredList: ArrayList<Card> =
                cardList.filter { it.uuid != presenter.getExcludedCardId() }.toArrayList()
            adapter.cards.clear()
            adapter.cards.addAll(filteredList)
            adapter.notifyDataSetChanged()
        }
        // Only the payment-method origin changes the title, and it shows the upper-cased payment
        // method string.
        if (presenter.getOrigin() == TpsScreen.PAYMENT_METHOD) {
            val title = getString(R.string.payment_method).uppercase()
            textTitle.text = title
        }
    }

    private fun showCancelAlertDialog() {
        val title = TextView(fragmentContext)
        title.setText(R.string.tps_vehicle_added_cancel_popup_title)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        title.setTextColor(ContextCompat.getColor(fragmentContext, R.color.black_87))
        // Padding is given in dp and converted to pixels. At density 2.0, 25 gives 50 px and 15
        // gives 30 px.
        val scale = fragmentContext.resources.displayMetrics.density
        val paddingDpSmall = (25 * scale).toInt()
        val paddingDpLarge = (15 * scale).toInt()
        title.setPadding(paddingDpSmall,paddingDpLarge,paddingDpSmall,0)
        // The dialog cannot be dismissed by tapping outside it. Confirming closes the whole TPS
        // activity, while the negative button only dismisses the dialog.
        AlertDialog.Builder(fragmentContext)
            .setCustomTitle(title)
            .setPositiveButton(R.string.tps_vehicle_added_cancel_popup_confirm_button_text) { _, _ ->
                navigationInterface?.closeTpsActivity()
            }
            .setNegativeButton(R.string.tps_vehicle_added_cancel_popup_cancel_button_text) { _, _ ->

            }
            .setCancelable(false)
            .show()
    }

    /**
     * Argument keys that onCreate reads through getParamsSafe.
     */
    companion object {
        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
        private const val KEY_VEHICLE_ID = "KEY_VEHICLE_ID"
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val KEY_CARDS = "KEY_CARDS"
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
    }

}
