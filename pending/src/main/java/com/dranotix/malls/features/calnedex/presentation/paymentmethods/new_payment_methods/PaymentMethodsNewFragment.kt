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
import com.dranotix.core.navigation.AppIntents
import com.dranotix.core.observe
import app.ui.base.BaseFragment
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePaymentInfo
import com.dranotix.malls.commons.payment.data.model.ParcelableCardResult
import com.dranotix.malls.commons.ui.showActionDialog
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType
import app.cards.service.CardsService
import app.cards.service.CardsServiceHolder
import com.dranotix.malls.features.calnedex.databinding.FragmentCalnedexPaymentNewMethodsBinding
import app.di.auth.profile.ProfileProvider
import app.rx.mapping2.CardsUseCase
import com.dranotix.malls.features.calnedex.presentation.ViewState
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.PaymentMethodsViewEvent
import app.melrobex.paymentmethods.nav.adapter.PaymentMethodsAdapter
import smbu.client.SdkHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class PaymentMethodsNewFragment :
    BaseFragment<FragmentCalnedexPaymentNewMethodsBinding, PaymentMethodsNewViewModel>(R.layout.fragment_calnedex_payment_new_methods) {

    override fun injectDependencies() {
        val appComponent = coreComponent()

        appComponent.apply {
            val repository = CardsServiceHolder(retrofit().create(CardsService::class.java))
            val useCases = CardsUseCase(repository)
            viewModel = getViewModel(factory = ProfileProvider(useCases, authenticationManager()))
            analyticsManager = analyticsManager()
            ecommerceAnalyticsManager = ecommerceAnalyticsManager()
            appPreferencesManager = appPreferencesManager()
        }

    }

    override fun setupViews() {
        // Toolbar back also returns the current selection instead of popping silently.
        getViewBinding().toolbar.toolBar?.let {
            setupToolbar(it) { navigateBackWithResult() }
        }

        getViewBinding().recyclerView.adapter = PaymentMethodsAdapter(viewModel)
        getViewBinding().setViewModel(viewModel)
    }

    private fun onCardsDataChange(cards: ArrayList<Card>) {
        viewModel.mapCardsToPaymentMethods()
    }

    private fun onPaymentMethodsDataChange(paymentMethods: ArrayList<PaymentMethodsData>) {
        viewModel.updatePaymentMethodsSelection()
        // Selection is updated first because it can set shouldNavigateBack. When that is true, the
        // screen returns its result instead of redrawing.
        if (viewModel.shouldNavigateBack.value == true) {
            navigateBackWithResult()
        } else {
            refreshPaymentMethods()
        }
    }

    private fun onViewEvent(event: PaymentMethodsViewEvent) {
        when (event) {
            is PaymentMethodsViewEvent.NavigateToAddCard -> {
                // Logged-in users need their account holder loaded before the add-card flow opens
                if (viewModel.isUserLoggedIn()) {
                    // Loading stays shown until onAccountHolderLoaded or onAccountHolderError
                    // handles the result.
                    viewModel.viewState.postValue(ViewState.LoadingState)
                    viewModel.cardsUseCase.getAccountHolder()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel::onAccountHolderLoaded, viewModel::onAccountHolderError)
                        .addTo(viewModel.compositeDisposable)
                } else {
                    viewModel.openAddPayment(null)
                }
            }

            is PaymentMethodsViewEvent.onAuthenticatedCardclicked -> {
                handleNavigateToAddCard(event = event.paymentMethodsData)
            }

            is PaymentMethodsViewEvent.EditCard -> {
                handleEditCard(event = event.paymentMethodsData)
            }

            is PaymentMethodsViewEvent.RemoveCard -> {
                handleRemoveCard(event = event.paymentMethodsData)
            }

            is PaymentMethodsViewEvent.onPrimaryClicked -> {
                viewModel.fetchPaymentMethods()

            }

            is PaymentMethodsViewEvent.onMethodSelected -> {
                handlePaymentSelected(event)
            }

            is PaymentMethodsViewEvent.onSaveClicked -> {
                handleSaveClick()
            }

            is PaymentMethodsViewEvent.onTabbyPaymentSelected -> {
                handleTabbyPaymentSelected()
            }
            else -> {}
        }
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            ViewState.IdleState, ViewState.ErrorState -> hideProgress()
        }
    }

    private fun onError(error: Throwable) {
        displayError(error)
    }

    private fun handlePaymentSelected(event: PaymentMethodsViewEvent.onMethodSelected) {
        viewModel.paymentSelection = viewModel.buildPaymentSelection(event.list)
        // Always takes the first CREDIT-type method, or null when there is none or paymentMethods
        // is unset.
        viewModel.selectedPaymentMethod = viewModel.paymentMethods.value?.firstOrNull { it.paymentType == PaymentType.CREDIT }
        refreshPaymentMethods()
    }

    private fun handleSaveClick() {
        navigateBackWithResult()
    }

    private fun handleTabbyPaymentSelected() {
        navigateBackWithResult()
    }

    /**
     * The caller reads "selected_payment_method" under the "edit_card" result, and the value may
     * be null. The result is set before popping so it is delivered when the caller resumes.
     */
    fun navigateBackWithResult() {
        val selectedPaymentMethod = viewModel.selectedPaymentMethod
        setFragmentResult("edit_card", bundleOf("selected_payment_method" to selectedPaymentMethod))
        findNavController().popBackStack()
    }


    private fun handleEditCard(event: Card) {
        findNavController().navigate(EditCardDirections(event))
    }

    private fun handleNavigateToAddCard(event: String?) {
        // Request code 20 must match the check in onActivityResult.
        startActivityForResult(
            AppIntents.createPaymentIntent(
                context = requireContext(),
                paymentMethodsData = event,
                uploadInvoice = viewModel.isUserLoggedIn(),
                isAuthenticated = viewModel.isUserLoggedIn()
            ), 20
        )
    }

    fun refreshPaymentMethods() {
        // The adapter is given the view model rather than a list, so a full refresh is the only
        // change signal it gets.
        getViewBinding().recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun handleRemoveCard(event: PaymentMethodsData) {
        val cardId = event.uuid
        // The uuid is captured before the dialog, so confirming deletes the card that was tapped.
        showActionDialog(
            fm = parentFragmentManager,
            icon = R.drawable.ic_remove,
            message = getString(R.string.confirm_remove_card_body),
            title = getString(R.string.remove_card),
            subTitle = getString(R.string.cancel),
            onActionClickListener = { viewModel.deleteCard(cardId) },
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 20 with RESULT_OK and a non-null intent are handled.
        // Anything else is ignored.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // If the "data" extra or its candidate is missing, error throws
                // IllegalStateException before any card is added.
                ecommerceAnalyticsManager.trackPaymentInfo(
                    EcommercePaymentInfo(
                        data.getParcelableExtra<ParcelableCardResult>("data")?.candidate
                            ?: error("Payment result not found in intent")
                    )
                )
                // Logged-in users add the card to their account. Guests add it under
                // SdkHolder.storeId with separate success and error handlers.
                if (viewModel.isUserLoggedIn()) {
                    // This runs on the main thread, so value is set synchronously. The
                    // background-safe postValue is used at the add-card event instead.
                    viewModel.viewState.value = ViewState.LoadingState
                    viewModel.cardsUseCase.addCard(viewModel.buildAddCardRequest(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel::onCardAdded, viewModel::onAddCardError)
                        .addTo(viewModel.compositeDisposable)
                } else {
                    viewModel.viewState.value = ViewState.LoadingState
                    val request = viewModel.buildAddCardRequest(data)

                    viewModel.cardsUseCase.addGuestCard(request, SdkHolder.storeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel::onGuestCardAdded, viewModel::onAddGuestCardError)
                        .addTo(viewModel.compositeDisposable)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val arguments = PaymentMethodsNewFragmentArgs.fromBundle(bundle)
            // Locale.US keeps the decimal separator a dot, so toBigDecimal can parse the text
            // whatever the device locale is. For example, 99.5 becomes "99.50", and the scale is
            // always two.
            val totalAmount = String.format(Locale.US, "%.2f", arguments.totalAmount.toDouble())
            val tabbyIsSelected = arguments.isUserAlreadySelectTabby

            viewModel.totalAmount = totalAmount.toBigDecimal()

            viewModel.availablePaymentMethods = arguments.availablePaymentMethods?.let { ArrayList(it.asList()) }
            viewModel.isTabbySelected = tabbyIsSelected

            val cardSelected = arguments.cardAlreadySelectedOnCheckout
            viewModel.selectedCard = cardSelected
            // For a guest, the card chosen at checkout becomes the only entry in cards. Once
            // observed, it runs through mapCardsToPaymentMethods like a fetched list.
            if (!viewModel.isUserLoggedIn() && cardSelected != null) {
                val selectedPaymentMethod = arrayListOf(cardSelected)
                viewModel.cards.value = selectedPaymentMethod
            }
        }

        // Fetching here runs once per fragment instance, not again each time the view is
        // recreated.
        viewModel.fetchPaymentMethods()

        // Each child-screen result triggers a refetch, so the list reflects primary changes and
        // deletions made elsewhere.
        setFragmentResultListener("card_primary_selected") { _, _ ->
            viewModel.fetchPaymentMethods()
        }

        setFragmentResultListener("card_deleted") { _, _ ->
            viewModel.fetchPaymentMethods()
        }

        setFragmentResultListener("card_deleted_locally") { _, _ ->
            viewModel.fetchPaymentMethods()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers form a chain. A cards update maps to paymentMethods, and a paymentMethods
        // update then applies the selection and either redraws or leaves.
        observe(viewModel.cards, ::onCardsDataChange)
        observe(viewModel.paymentMethods, ::onPaymentMethodsDataChange)
        observe(viewModel.viewEvent, ::onViewEvent)
        observe(viewModel.viewState, ::onViewStateChange)
        observe(viewModel.error, ::onError)
    }
}
