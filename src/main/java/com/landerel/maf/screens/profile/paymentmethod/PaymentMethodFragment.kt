/*
 * Shows the user's saved payment cards and sends every user action to the presenter, which answers
 * through the view methods implemented here. onCreate builds the presenter and analytics
 * dependencies, and onViewCreated wires the top bar, list and add button before asking the
 * presenter to load cards. onCardListFetched then either fills the adapter or switches to an empty
 * state. Tapping a card opens a settings sheet whose delete action goes back to the presenter. Add
 * and replace flows go through a navigator taken from an ancestor fragment in onAttach.
 */
package com.landerel.maf.screens.profile.paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.profile.paymentmethod.PaymentMethodPresenter
import app.profile.paymentmethod.PaymentMethodPresenterImpl
import app.rx.card.CardListAdapter
import app.rx.card.CardSettingsBottomSheet
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.ui.util.navigateToCardFlow
import app.ui.util.navigateToReplaceCard
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.common.views.BaseMvpFragment

class PaymentMethodFragment : BaseMvpFragment<PaymentMethodView, PaymentMethodPresenter>(), PaymentMethodView {

    /**
     * Set in onAttach; it stays null if no ancestor implements TpsNavigator, and then every
     * navigation call below silently does nothing.
     */
    private var navigationInterface: TpsNavigator? = null
    /**
     * Rows pass taps to the presenter, and openChangeCardScreen reads the cards list held here to
     * choose how to replace a card.
     */
    private val adapter = CardListAdapter { card ->
        presenter.openCardDetail(card)
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_payment_method

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigator is either the parent or the grandparent fragment
        navigationInterface = parentFragment as? TpsNavigator
        // Only two levels up are searched; anything further away is not found.
        if (navigationInterface == null) {
            navigationInterface = parentFragment?.parentFragment as? TpsNavigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This cast assumes the presentation component is the concrete ActivityComponentImpl, and
        // any other type throws ClassCastException.
        val activityComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // The presenter and the managers are assigned before super.onCreate, so they already exist
        // when the base class's onCreate runs.
        injectedPresenter = PaymentMethodPresenterImpl(
            activityComponent.pmsPaymentRepository,
            activityComponent.tpsVmsRepository,
        )
        analyticsManager = AppComponent.provideAnalyticsManager(activityComponent.appComponent)
        ecommerceAnalyticsManager = activityComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(activityComponent.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the base setup; initViews ends with loadCardList, so cards are requested
        // only once the adapter and layout manager are attached.
        initViews()
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.payment_method)
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageView>(R.id.imageTopBarBack)?.setOnSafeClickListener {
            activity?.onBackPressed()
        }
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        view?.findViewById<MaterialButton>(R.id.buttonAddNewPaymentMethod)?.setOnSafeClickListener {
            presenter.openStaticCardInfo()
        }
        presenter.loadCardList()
    }

    /**
     * Fills the shared empty-state layout with card-specific texts and hides its hint line. Its
     * action button starts the same add flow as buttonAddNewPaymentMethod.
     */
    private fun setEmptyStateViewData() {
        view?.findViewById<ImageView>(R.id.imageVehicleCardEmptyState)?.setImageResource(R.drawable.icon_payment_error)
        view?.findViewById<TextView>(R.id.textVehicleCardEmptyStateTitle)?.text =
            getString(R.string.tps_card_list_empty_state_title)

        view?.findViewById<TextView>(R.id.textVehicleCardEmptyStateExplanation)?.text =
            getString(R.string.tps_card_list_empty_state_explanation)

        view?.findViewById<TextView>(R.id.textVehicleCardEmptyStateHint)?.visibility = View.GONE

        view?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.text =
            getString(R.string.tps_add_payment_method_button_text)
        view?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.setOnSafeClickListener {
            presenter.openStaticCardInfo()
        }
    }

    override fun onCardListFetched(cards: ArrayList<Card>) {
        // With cards, the adapter contents are replaced and the add button is shown. With none,
        // the empty-state container is shown and the scroll view is hidden.
        if (cards.isNotEmpty()) {

            // Clearing first stops a repeated fetch from duplicating rows; notifyDataSetChanged
            // then redraws the whole list.
            adapter.cards.clear()
            adapter.cards.addAll(cards)
            adapter.notifyDataSetChanged()

            view?.findViewById<MaterialButton>(R.id.buttonAddNewPaymentMethod)?.visibility = View.VISIBLE
        } else {
            setEmptyStateViewData()
            view?.findViewById<FrameLayout>(R.id.paymentMethodEmptyStateContainer)?.visibility = View.VISIBLE
            view?.findViewById<NestedScrollView>(R.id.scrollPaymentMethod)?.visibility = View.GONE
        }
    }

    /**
     * Deleting from the sheet does not remove the card directly; it asks the presenter to check
     * whether the card is in use.
     */
    override fun openCardDetailBottomSheet(card: Card) {
        val bottomSheet = CardSettingsBottomSheet(card, object :
            CardSettingsBottomSheet.OnCardDeleteListener {
            override fun onCardDelete(id: String) {
                presenter.checkCardIsInUse(cardId = id)
            }
        })
        // The sheet is shown only when fragmentManager is non-null; otherwise nothing appears.
        fragmentManager?.let {
            bottomSheet.show(it, bottomSheet.tag)
        }
    }

    override fun openStaticCardInfoPage() {
        // The add flow starts with both card arguments null and is marked as coming from the
        // payment method screen.
        navigationInterface?.navigateToCardFlow(null, null, CardFlowType.ADD_CARD, TpsScreen.PAYMENT_METHOD)
    }

    override fun openChangeCardScreen(cardId: String) {
        // With two or more cards listed, for example 3, navigateToReplaceCard is used. With 1 or
        // 0, the card flow opens in replace mode and carries the card id as its second argument.
        if (adapter.cards.size > 1) {
            navigationInterface?.navigateToReplaceCard(
                cardId = cardId,
                flowType = CardFlowType.REPLACE_CARD,
                from = TpsScreen.PAYMENT_METHOD
            )
        } else {
            navigationInterface?.navigateToCardFlow(
                null,
                cardId,
                CardFlowType.REPLACE_CARD,
                TpsScreen.PAYMENT_METHOD
            )
        }
    }

    override fun showDeletePopup(cardId: String) {
        // Not cancelable, so the user has to pick a button. Only the confirm button calls
        // deleteCard, and cancel does nothing.
        androidx.appcompat.app.AlertDialog.Builder(fragmentContext)
            .setTitle(R.string.tps_my_cards_delete_card_popup_title_text)
            .setPositiveButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_confirm_button_text) { _, _ ->
                presenter.deleteCard(cardId = cardId)
            }
            .setNegativeButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_cancel_button_text) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    /**
     * Uses the same title as the delete popup and adds a message. Confirming hands the id to
     * presenter.openChangeCard instead of deleting the card.
     */
    override fun showReplacePopup(cardId: String) {
        androidx.appcompat.app.AlertDialog.Builder(fragmentContext)
            .setTitle(R.string.tps_my_cards_delete_card_popup_title_text)
            .setMessage(R.string.tps_my_cards_delete_card_popup_message_text)
            .setPositiveButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_confirm_button_text) { _, _ ->
                presenter.openChangeCard(cardId = cardId)
            }
            .setNegativeButton(R.string.tps_my_vehicles_vehicle_settings_delete_popup_cancel_button_text) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    /**
     * Back presses are always consumed by finishing the screen, so true is returned.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
