/*
 * Shows the user's payment cards for choosing one, taking the card list and the current selection
 * from navigation arguments and optionally putting a TabbyCard entry at the top. onCreate builds
 * the list into viewModel.cards, so the view model must already have been assigned by
 * injectDependencies. onViewCreated observes the cards, which decides the checked card, and
 * observes the view model's events, which turn into fragment results and back navigation. Results
 * arriving under "update_payment_methods" go to OnResultPopBack.
 */
package com.dranotix.malls.features.calnedex.presentation.paymentmethods

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import app.dialog.setupToolbar
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import com.dranotix.core.observe
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.cards.TabbyCard
import app.ui.binding.DetailsListBinding
import app.di.auth.AuthManagerProvider
import app.payment2.OnResultPopBack
import app.payment2.PaymentMethodsAdapter
import app.payment2.PaymentMethodsFragmentArgs
import app.payment2.PaymentMethodsToEditCardDirections
import app.payment2.PaymentMethodsViewModel
import app.payment2.PaymentMethodsEvent as PaymentMethodsViewEvent

class PaymentMethodsFragment : BaseFragment<DetailsListBinding, PaymentMethodsViewModel>(R.layout.fragment_calnedex_payment_methods) {

    /**
     * Card passed in the arguments; when non-null, onViewDataChange picks the selection by
     * matching uuid instead of by isDefault.
     */
    private var preselectedCard: Card? = null

    /**
     * Set by onViewDataChange and by CardChanged events; it is the card sent back in the
     * "edit_card" result.
     */
    var selectedCard: Card?=null

    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it) {
                activity?.onBackPressed()
            }
        }
        viewBinding.recyclerView.adapter = PaymentMethodsAdapter(viewModel)
        viewBinding.setDetails(viewModel)
    }

    override fun injectDependencies() {
        coreComponent().run {
            viewModel = getViewModel(factory = AuthManagerProvider(getAuthenticationManager()))
            this@PaymentMethodsFragment.analyticsManager = getAnalyticsManager()
            this@PaymentMethodsFragment.ecommerceAnalyticsManager = getEcommerceAnalytics()
            this@PaymentMethodsFragment.appPreferencesManager = getAppPreferences()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = PaymentMethodsFragmentArgs.ArgsParser.parse(it)
            preselectedCard = args.selectedCard
            // toMutableList builds a new list, so inserting TabbyCard leaves the arguments' list
            // as it was; a null listOfCards stays null, so no TabbyCard is added.
            val cards = args.listOfCards?.toMutableList()
            viewModel.showTabby.value = args.showTabbyOption
            // Tabby goes first in the list and is checked when no card was passed in
            if (args.showTabbyOption) {
                val tabbyCard: Card = TabbyCard()
                if (args.selectedCard == null) {
                    tabbyCard.isChecked = true
                }
                cards?.add(0, tabbyCard)
            }
            // The cast relies on toMutableList returning an ArrayList; a null list is stored as
            // null.
            viewModel.cards.value = cards as ArrayList<Card>?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.cards, ::onViewDataChange)
        observe(viewModel.events, ::onViewEvent)
        setFragmentResultListener("update_payment_methods", OnResultPopBack(this))
    }

    /**
     * Example with no preselected card and the list [TabbyCard, A (default), B]: TabbyCard is
     * unchecked and A is checked and selected. With preselected B, B's uuid matches, so B is
     * selected. If neither rule matches, the first card is used. If several cards match, each is
     * checked and the last becomes selectedCard.
     */
    private fun onViewDataChange(cards: ArrayList<Card>) {
        // An empty list skips everything, which keeps first() from throwing.
        if(cards.isNotEmpty()) {
        selectedCard = null
        if(preselectedCard == null) {
            cards.forEach { card ->
                if (card is TabbyCard) card.isChecked = false
                if (card.isDefault == true) {
                    card.isChecked = true
                    selectedCard = card
                }
            }
        } else {
            cards.forEach { card ->
                if (card.uuid == preselectedCard?.uuid) {
                    card.isChecked = true
                    selectedCard = card
                }
            }
        }
        if (selectedCard == null) {
            cards.first().isChecked = true
            selectedCard = cards.first()
        }
        // Only item flags change, in place, so the whole adapter is refreshed.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun onViewEvent(event: PaymentMethodsViewEvent) {
        when (event) {
            PaymentMethodsViewEvent.Dismiss -> {
                // An empty bundle just signals the previous screen before this one is popped.
                setFragmentResult("navigate_to_add_card", bundleOf())
                findNavController().popBackStack()
            }
            is PaymentMethodsViewEvent.EditCard ->
                findNavController().navigate(PaymentMethodsToEditCardDirections(event.card))
            is PaymentMethodsViewEvent.CardChanged -> {
                // The card is looked up by the adapter position carried in the event and sent back
                // under "selected_card".
                selectedCard = viewModel.getCard(event.position)
                setFragmentResult("edit_card", bundleOf("selected_card" to selectedCard))
                findNavController().popBackStack()
            }
            is PaymentMethodsViewEvent.CardsLoaded -> {
                // Hides the list and shows the view group instead.
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.group.visibility = View.VISIBLE
            }
            // The shared event type's other events belong to the new payment-methods screen.
            else -> {}
        }
    }

}
