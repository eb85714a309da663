/*
 * Shows the user's saved payment cards in a vertical list, or an empty state when there are none,
 * and passes every user action to the presenter. onCreate builds the presenter from repositories
 * on the activity component before calling super.onCreate. onViewCreated binds the views and asks
 * the presenter to load cards, and the presenter answers through the MyCardsView callbacks below.
 * A card tap opens a settings bottom sheet, and its delete action goes back to the presenter. The
 * confirmation dialogs hand deleteCard or changeCard to the presenter, and navigation goes through
 * a TpsNavigator found when the fragment attaches.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_cards

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.databinding.MyCardsBaseBinding
import app.rx.card.CardListAdapter
import app.rx.card.CardSettingsBottomSheet
import app.rx.card.MyCardsPresenter
import app.rx.card.MyCardsPresenterImpl
import app.tps.navigation.TpsNavigator
import app.tps.cardlist.CardFlowType
import app.util.extensions.openCardFlow
import app.util.extensions.openCardFlowForCard
import app.ui.util.setOnSafeClickListener

class MyCardsFragment : BaseMvpFragment<MyCardsView, MyCardsPresenter>(), MyCardsView {

    private lateinit var binding: MyCardsBaseBinding

    private lateinit var recyclerCards: RecyclerView
    private lateinit var buttonAddCard: Button
    private lateinit var scrollMyCards: NestedScrollView
    private lateinit var myCardsEmptyStateContainer: View
    /**
     * The lambda reads presenter only when a card is tapped, so creating the adapter in a field
     * initializer does not touch the presenter before onCreate.
     */
    private val adapter = CardListAdapter { card: Card ->
        presenter.showCardDetail(card)
    }
    /**
     * Stays null when neither the parent nor the grandparent fragment implements TpsNavigator;
     * every navigation call below uses ?. and is then skipped.
     */
    private var navigationInterface: TpsNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigator is either the parent fragment or its parent
        navigationInterface = parentFragment as? TpsNavigator ?:
                parentFragment?.parentFragment as? TpsNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DI
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = MyCardsPresenterImpl(component.getPmsPaymentRepository(), component.getTpsVmsRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so onCreateView must run before initViews reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_cards, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        recyclerCards = binding.recyclerCards
        buttonAddCard = binding.buttonAddCard
        myCardsEmptyStateContainer = binding.emptyStateContainer
        scrollMyCards = binding.scrollView

        recyclerCards.adapter = adapter
        recyclerCards.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        buttonAddCard.setOnSafeClickListener {
            presenter.openStaticCardInfo()
        }
        // Runs on every view creation, so the list is reloaded each time the view is rebuilt, such
        // as on return from the back stack.
        presenter.loadCards()
    }

    /**
     * Reuses the shared empty-state layout, whose ids carry vehicle names, and fills it with card
     * texts. It hides the hint, and its action button opens the same add-card flow as
     * buttonAddCard.
     */
    private fun setEmptyStateViewData() {
        myCardsEmptyStateContainer.findViewById<ImageView>(R.id.imageVehicleCardEmptyState).setImageResource(R.drawable.icon_payment_error)
        myCardsEmptyStateContainer.findViewById<TextView>(R.id.textVehicleCardEmptyStateTitle).text = getString(R.string.tps_card_list_empty_state_title)
        myCardsEmptyStateContainer.findViewById<TextView>(R.id.textVehicleCardEmptyStateExplanation).text = getString(R.string.tps_card_list_empty_state_explanation)
        myCardsEmptyStateContainer.findViewById<TextView>(R.id.textVehicleCardEmptyStateHint).visibility = View.GONE
        myCardsEmptyStateContainer.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction).text = getString(R.string.tps_add_payment_method_button_text)
        myCardsEmptyStateContainer.findViewById<View>(R.id.buttonVehicleCardEmptyStateAction).setOnSafeClickListener {
            presenter.openStaticCardInfo()
        }
    }

    /**
     * Always returns true, so the back press is consumed here and no default back handling
     * follows.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    companion object {}

    override fun onCardDeleted() {
        navigationInterface?.refreshMyVehiclesData()
    }

    /**
     * The dialog is not cancelable, so the user must choose; the cancel button only dismisses it.
     */
    override fun showDeletePopup(cardId: String) {
        AlertDialog.Builder(fragmentContext)
            .setTitle(R.string.tps_my_cards_delete_card_popup_title_text)
            .setPositiveButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_confirm_button_text) { _: DialogInterface?, _: Int ->
                presenter.deleteCard(cardId)
            }
            .setNegativeButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_cancel_button_text) { _: DialogInterface?, _: Int ->
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Uses the same title as the delete popup but adds a message, and confirming calls changeCard
     * instead of deleteCard.
     */
    override fun showReplacePopup(cardId: String) {
        AlertDialog.Builder(fragmentContext)
            .setTitle(R.string.tps_my_cards_delete_card_popup_title_text)
            .setMessage(R.string.tps_my_cards_delete_card_popup_message_text)
            .setPositiveButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_confirm_button_text) { _: DialogInterface?, _: Int ->
                presenter.changeCard(cardId)
            }
            .setNegativeButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_cancel_button_text) { _: DialogInterface?, _: Int ->
            }
            .setCancelable(false)
            .show()
    }

    override fun onCardListFetched(cards: ArrayList<Card>) {
        // A non-empty result replaces the adapter's whole list. An empty result shows the
        // empty-state container and hides the scroll view.
        if (cards.isNotEmpty()) {
            adapter.cards.clear()
            adapter.cards.addAll(cards)
            adapter.notifyDataSetChanged()
            buttonAddCard.visibility = View.VISIBLE
        }
        else {
            setEmptyStateViewData()
            myCardsEmptyStateContainer.visibility = View.VISIBLE
            scrollMyCards.visibility = View.GONE
        }
    }

    override val firebaseScreenName: Int? get() = R.string.sn_tps_my_cards

    override fun openCardDetailBottomSheet(card: Card) {
        // Deleting from the sheet does not delete the card directly; it asks the presenter to
        // check whether the card is in use first.
        val cardSettingsBottomSheet = CardSettingsBottomSheet(card, object : CardSettingsBottomSheet.OnCardDeleteListener {
            override fun onCardDelete(id: String) {
                presenter.checkCardInUse(id)
            }
        })
        // fragmentManager can be null when the fragment is not attached, and then the sheet is not
        // shown.
        fragmentManager?.let { fManager ->
            cardSettingsBottomSheet.show(fManager, cardSettingsBottomSheet.tag)
        }
    }

    override fun openChangeCardScreen(cardId: String) {
        val flowType = CardFlowType.REPLACE_CARD
        // The count comes from the last fetched list. With three cards the flow opens for the
        // given card; with one card the generic card flow is used, still passing cardId.
        if (adapter.cards.size>1) {
            navigationInterface?.openCardFlowForCard(cardId = cardId, flowType = flowType, extras = null)
        }
        else{
            navigationInterface?.openCardFlow(null, cardId, flowType, null)
        }
    }

    override fun openStaticCardInfoPage() {
        // Passes no card id and the ADD_CARD flow type, so the add flow starts with no existing
        // card.
        navigationInterface?.openCardFlow(null, null, CardFlowType.ADD_CARD, null)
    }
}
