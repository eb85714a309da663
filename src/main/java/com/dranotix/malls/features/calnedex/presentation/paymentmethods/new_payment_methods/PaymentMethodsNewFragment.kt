/*
 * Shows the shopper's saved cards and other payment methods during checkout and returns the chosen
 * credit method to the previous screen. The view model holds all state. This fragment watches five
 * of its LiveData streams and sends each change to one handler. It also starts the add-card
 * activity, runs the add-card and account-holder requests on an IO thread, and returns results on
 * the main thread. Card changes lead to a rebuild of the payment methods, then to a redraw or a
 * return. The shown code creates the view model in injectDependencies and then uses it in
 * onCreate.
 */
package com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.belongi.citycenter.R
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import app.ui.common.PaymentIntentFactory as AppIntents
import com.dranotix.core.observe
import app.ui.base.BaseFragment
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePaymentInfo
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import app.core.binding.showConfirmDialog
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData
import app.cards.service.CardsService
import app.cards.service.CardsServiceHolder
import app.ui.binding.PaymentMethodsBinding2 as FragmentCalnedexPaymentNewMethodsBinding
import app.di.auth.profile.ProfileProvider
import app.rx.mapping2.CardsUseCase
import app.states.AddressUiState as ViewState
import app.payment2.PaymentMethodsEvent as PaymentMethodsViewEvent
import app.payment.viewmodel.PaymentMethodsViewModel as PaymentMethodsNewViewModel
import app.payment.viewmodel.PaymentMethodsNewFragmentArgs
import app.payment.viewmodel.ActionPaymentMethodsNewFragmentToEditCardFragment as EditCardDirections
import app.payment.viewmodel.AccountHolderSuccessHandler
import app.payment.viewmodel.AccountErrorHandler
import app.payment.viewmodel.RefreshCardsHandler
import app.payment.viewmodel.CardErrorHandler
import app.payment.viewmodel.CardsLoadedHandler
import app.payment.viewmodel.PaymentErrorHandler
import app.payment.viewmodel.RemoveCardDialogHandler
import app.payment.viewmodel.CardsResultListener
import app.payment.viewmodel.AddCardResultListener
import app.payment.viewmodel.RemoveCardResultListener
import com.landerel.maf.common.CustomApplication
import app.melrobex.paymentmethods.nav.adapter.PaymentMethodsAdapter
import smbu.client.SdkHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Binds the payment-methods layout to PaymentMethodsNewViewModel. The list adapter and the
 * data-binding filter both get the same view model instance, so every row action comes back
 * through it.
 */
class PaymentMethodsNewFragment :
    BaseFragment<FragmentCalnedexPaymentNewMethodsBinding, PaymentMethodsNewViewModel>(R.layout.fragment_calnedex_payment_new_methods) {

    override fun injectDependencies() {
        // Builds the view model's factory by hand. The cards API is created from the application's
        // shared Retrofit, wrapped in CardsServiceHolder, and then wrapped in CardsUseCase.
        // ProfileProvider gets that use case and the authentication manager. The analytics and
        // preferences managers are read from the same core component.
        val appComponent = coreComponent()

        appComponent.apply {
            // The card models are read with Gson (@SerializedName), as the app's Gson Retrofit does.
            val repository = CardsServiceHolder((requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get().create(CardsService::class.java))
            val useCases = CardsUseCase(repository)
            viewModel = getViewModel(factory = ProfileProvider(useCases, getAuthenticationManager()))
            analyticsManager = getAnalyticsManager()
            ecommerceAnalyticsManager = getEcommerceAnalytics()
            appPreferencesManager = getAppPreferences()
        }

    }

    override fun setupViews() {
        // The toolbar's back arrow returns the current selection, the same way the Done button
        // does, instead of just popping the screen.
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it) { navigateBackWithResult() }
        }

        viewBinding.itemsList.adapter = PaymentMethodsAdapter(viewModel)
        viewBinding.setFilter(viewModel)
    }

    /**
     * The list argument is ignored, including when it is null. Any change to cardsData simply asks
     * the view model to rebuild its payment methods.
     */
    private fun onCardsDataChange(cards: ArrayList<Card>?) {
        viewModel.populatePaymentMethods()
    }

    /**
     * Runs for every paymentMethodsData change. A null or false shouldRefresh counts as "not
     * refreshing", so the list is only redrawn.
     */
    private fun onPaymentMethodsDataChange(paymentMethods: ArrayList<PaymentMethodsData>?) {
        viewModel.selectDefaultCard()
        // Selection is updated first. After a card was added (shouldRefresh), the screen returns
        // its result instead of redrawing.
        if (viewModel.shouldRefresh.value == true) {
            navigateBackWithResult()
        } else {
            refreshPaymentMethods()
        }
    }

    /**
     * The events arrive on accountHolderData. Null and any event type not listed fall into the
     * empty else branch and do nothing.
     */
    private fun onViewEvent(event: PaymentMethodsViewEvent?) {
        when (event) {
            // The credit row's add button
            is PaymentMethodsViewEvent.Dismiss -> {
                // Logged-in users need their account holder loaded before the add-card flow opens
                if (viewModel.isAuthenticated()) {
                    // Loading stays shown until AccountHolderSuccessHandler or AccountErrorHandler
                    // handles the result.
                    viewModel.viewState.postValue(ViewState.LoadingState)
                    viewModel.cardsUseCase.getCardsSummary()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AccountHolderSuccessHandler(viewModel), AccountErrorHandler(viewModel))
                        .addTo(viewModel.compositeDisposable)
                } else {
                    // Guests skip the account-holder lookup and open the add-card flow with no
                    // account holder.
                    handleNavigateToAddCard(null)
                }
            }

            is PaymentMethodsViewEvent.NavigateAddNewCard -> {
                handleNavigateToAddCard(event = event.accountPlaceholder)
            }

            is PaymentMethodsViewEvent.EditCard -> {
                handleEditCard(event = event.card)
            }

            is PaymentMethodsViewEvent.RemoveCard2 -> {
                handleRemoveCard(event = event.card)
            }

            // A card removed at the server
            is PaymentMethodsViewEvent.RemoveSuccess -> {
                // Reloads the cards from the view model after a server-side removal, so the lists
                // are rebuilt through cardsData.
                viewModel.loadCards()
            }

            is PaymentMethodsViewEvent.CardChanged, PaymentMethodsViewEvent.Refresh -> {
                refreshPaymentMethods()
            }

            // The Done button
            is PaymentMethodsViewEvent.Back -> {
                handleSaveClick()
            }
            else -> {}
        }
    }

    /**
     * A null state hides the progress indicator, just like the idle and error states.
     */
    private fun onViewStateChange(state: ViewState?) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            ViewState.IdleState, ViewState.ErrorState, null -> hideProgress()
        }
    }

    private fun onError(error: Throwable?) {
        displayError(error)
    }

    private fun handleSaveClick() {
        navigateBackWithResult()
    }

    /**
     * Stores the result under key "edit_card", with creditPaymentMethod in
     * "selected_payment_method", before popping. This way the previous destination finds the
     * result once it is active again. The value can be null if no credit method is set.
     */
    fun navigateBackWithResult() {
        val selectedPaymentMethod = viewModel.creditPaymentMethod
        setFragmentResult("edit_card", bundleOf("selected_payment_method" to selectedPaymentMethod))
        findNavController().popBackStack()
    }


    private fun handleEditCard(event: Card) {
        findNavController().navigate(EditCardDirections(event))
    }

    /**
     * Request code 20 must match the check in onActivityResult, or the added card is never saved.
     * isAuthenticated() is passed both as the logged-in flag and as the primary-card flag.
     */
    private fun handleNavigateToAddCard(event: String?) {
        startActivityForResult(
            AppIntents.createPaymentIntent(
                context = requireContext(),
                accountHolder = event,
                isLoggedInUser = viewModel.isAuthenticated(),
                isPrimaryCardHandling = viewModel.isAuthenticated()
            ), 20
        )
    }

    /**
     * Redraws every row of the current adapter. It does nothing if no adapter is set yet.
     */
    fun refreshPaymentMethods() {
        viewBinding.itemsList.adapter?.notifyDataSetChanged()
    }

    /**
     * Only shows the confirmation. The removal itself runs in RemoveCardDialogHandler, which gets
     * this fragment and the card's uuid.
     */
    private fun handleRemoveCard(event: Card) {
        val cardId = event.uuid
        // The uuid is captured before the dialog, so confirming deletes the card that was tapped.
        // The dialog goes on this screen's own fragment manager: the navigation host's manager
        // accepts only destinations.
        showConfirmDialog(
            childFragmentManager,
            R.drawable.ic_remove,
            getString(R.string.confirm_remove_card_body),
            getString(R.string.remove_card),
            getString(R.string.cancel),
            RemoveCardDialogHandler(this, cardId),
            null
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code, a non-OK result code or null data are ignored.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Analytics is tracked before any request starts. If the "data" extra is missing,
                // error() throws an IllegalStateException, so no request is made.
                ecommerceAnalyticsManager.trackAddPaymentInfo(
                    EcommercePaymentInfo(
                        data.getParcelableExtra<ParcelableCardResult>("data")?.cardType
                            ?: error("Payment result not found in intent")
                    )
                )
                // Logged-in users add the card to their account. Guests add it under their shop
                // session (SdkHolder.sessionId), as the checkout does, with separate success and
                // error handlers.
                if (viewModel.isAuthenticated()) {
                    // The value is set directly because onActivityResult runs on the main thread,
                    // unlike the postValue call for the account-holder lookup.
                    viewModel.viewState.value = ViewState.LoadingState
                    viewModel.cardsUseCase.addCard(viewModel.buildAddCardRequest(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RefreshCardsHandler(viewModel), CardErrorHandler(viewModel))
                        .addTo(viewModel.compositeDisposable)
                } else {
                    viewModel.viewState.value = ViewState.LoadingState
                    val request = viewModel.buildAddCardRequest(data)

                    // If there is no session id, an empty string is passed instead of null. After
                    // a guest adds a card, CardsLoadedHandler and PaymentErrorHandler handle the
                    // result, not the logged-in handlers.
                    viewModel.cardsUseCase.addCard(request, SdkHolder.sessionId.orEmpty())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CardsLoadedHandler(viewModel), PaymentErrorHandler(viewModel))
                        .addTo(viewModel.compositeDisposable)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val arguments = PaymentMethodsNewFragmentArgs.fromBundle(bundle)
            // Locale.US keeps a dot as the decimal separator, so toBigDecimal can parse the text.
            // For example, 10.126 becomes "10.13" and then 10.13, and 99.5 becomes "99.50". A
            // comma locale would give "10,13", which cannot be parsed.
            val totalAmount = String.format(Locale.US, "%.2f", arguments.totalAmount.toDouble())
            val tabbyIsSelected = arguments.isUserAlreadySelectTabby

            viewModel.totalAmount = totalAmount.toBigDecimal()

            // The argument array is copied into a new ArrayList. A null array leaves
            // paymentMethods null.
            viewModel.paymentMethods = arguments.availablePaymentMethods?.let { ArrayList(it.asList()) }
            viewModel.isProcessing = tabbyIsSelected

            val cardSelected = arguments.cardAlreadySelectedOnCheckout
            viewModel.preselectedCard = cardSelected
            // A guest has no saved cards. So the card already chosen at checkout is put into
            // cardsData as a one-item list, and that list drives the first rebuild.
            if (!viewModel.isAuthenticated() && cardSelected != null) {
                val selectedPaymentMethod = arrayListOf(cardSelected)
                viewModel.cardsData.value = selectedPaymentMethod
            }
        }

        // The cards are loaded for every user, after any guest card has been seeded.
        viewModel.loadCards()

        // These listeners are registered in onCreate, so results set by other screens while this
        // one is on the back stack are delivered when it returns. Each key is tied to its own
        // listener, which gets this fragment.
        setFragmentResultListener("card_primary_selected", CardsResultListener(this))

        setFragmentResultListener("card_deleted", AddCardResultListener(this))

        setFragmentResultListener("card_deleted_locally", RemoveCardResultListener(this))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stream goes to one handler. The cardsData and paymentMethodsData handlers form the
        // chain that rebuilds the methods and then redraws the list or returns.
        observe(viewModel.cardsData, ::onCardsDataChange)
        observe(viewModel.paymentMethodsData, ::onPaymentMethodsDataChange)
        observe(viewModel.accountHolderData, ::onViewEvent)
        observe(viewModel.viewState, ::onViewStateChange)
        observe(viewModel.errorLiveData, ::onError)
    }
}
