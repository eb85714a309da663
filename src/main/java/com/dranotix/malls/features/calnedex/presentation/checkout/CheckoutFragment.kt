/*
 * Renders the checkout screen for a cart passed in navigation arguments and drives it through
 * CheckoutPaymentViewModel. onCreate seeds the view model from the arguments: the cart, a
 * flattened store-and-item list, the collapse flag and the store list. onViewCreated attaches
 * LiveData observers, click listeners and fragment-result handlers, each a separate class built
 * with the fragment itself. onResume reloads the cart, addresses and user profile and rebinds the
 * share-points views, while results return through fragment result keys and through
 * onActivityResult request codes 20 and 333. selectedCard here and viewModel.selectedCard are set
 * together by the result listeners.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import com.dranotix.malls.commons.mafpay.presentation.initMafPay
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePaymentInfo
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId
import com.dranotix.core.observeLiveData as observeNonNull
import com.dranotix.core.extensions.createViewModel
import app.dialog.setupToolbar
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.landerel.maf.common.CustomApplication
import app.di.component.AppComponent
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import com.dranotix.malls.commons.extensions.formatCurrencyAmount
import com.dranotix.malls.commons.extensions.formatPrice
import app.core.binding.ViewBindingAdaptersKt
import app.addresses.service.AddressesService
import app.addresses.service.AddressesServiceHolder
import app.cards.service.CardsService
import app.cards.service.CardsServiceHolder
import app.ui.binding.CardDetailBinding
import app.booking.factory.schedule.ScheduleFactory
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.CardsUseCase
import app.common3.formatPhoneNumber
import app.ui.util.setOnSafeClickListener
import app.checkout.ui.ActionErrorHandler
import app.checkout.ui.CardsResultHandler
import app.checkout.ui.CheckoutEvent
import app.checkout.ui.CheckoutFragmentArgs
import app.checkout.ui.CheckoutItemsAdapter
import app.checkout.ui.CheckoutPaymentViewModel
import app.checkout.ui.CheckoutRefreshLambda
import app.checkout.ui.CheckoutResultListener
import app.checkout.ui.CheckoutStateHandler
import app.checkout.ui.CheckoutStateObserver
import app.checkout.ui.CheckoutSwitchCheckedListener
import app.checkout.ui.CheckoutToPaymentMethodsDirections
import app.checkout.ui.ClearSelectedAddressHandler
import app.checkout.ui.ClearShippingAddressHandler
import app.checkout.ui.ClickAndCollectAdapter
import app.checkout.ui.DeliveryOptionCheckedListener
import app.checkout.ui.DeliveryOptionClickListener
import app.checkout.ui.ErrorHandler
import app.checkout.ui.PaymentOptionCheckedListener
import app.checkout.ui.PaymentOptionClickListener
import app.checkout.ui.SelectedAddressIdFallbackHandler
import app.checkout.ui.SelectedAddressIdHandler
import app.checkout.ui.SelectedAddressResultHandler
import app.checkout.ui.ShippingAddressResultHandler
import app.checkout.ui.TabbyResultListener
import app.states.AddressUiState
import smbu.client.SdkHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The binding type is CardDetailBinding and the layout is fragment_checkout; viewModel and the
 * analytics and preference managers assigned in injectDependencies are fields of BaseFragment.
 */
class CheckoutFragment : BaseFragment<CardDetailBinding, CheckoutPaymentViewModel>(R.layout.fragment_checkout) {


    val screenTag: String = "smbuCheckout"
    override fun getScreenName(): String = screenTag

    /**
     * Card picked on the payment-methods screen. It is handed to that screen by navigateToPayment
     * and copied into viewModel.selectedCard by the result listeners; it is null when no card is
     * checked or a non-credit method is chosen.
     */
    var selectedCard: Card? = null


    var firstLoad = true
    /**
     * While true, onResume asks the view model to reload the cart with the current redeemed share
     * amount.
     */
    var refreshSharePoints = true

    /**
     * Set in onViewCreated; bindCalneRexSection reads it, so that method may run only after the
     * view exists, as it does from onResume.
     */
    lateinit var calneRexRoot: ConstraintLayout

    /**
     * Builds the view model by hand. The address and card services come from the same mall
     * Retrofit instance, each wrapped in a holder and a use case, and ScheduleFactory combines
     * them with the authentication manager and remote config. The analytics, ecommerce analytics
     * and preferences managers come from coreComponent, not from the application component.
     */
    override fun injectDependencies() {
        val appComponent = coreComponent()
        val app = (requireActivity().application as CustomApplication).appComponent()
        val authManager = app.authenticationManager.get()
        val retrofit = app.mallRetrofitCore.get()
        val repository =
            AddressesServiceHolder(retrofit.create(AddressesService::class.java))
        val addressesUseCase = AddressesUseCase(repository)
        val cardsRepository =
            CardsServiceHolder(retrofit.create(CardsService::class.java))
        val cardsUseCase = CardsUseCase(cardsRepository)

        val remoteConfigManager = AppComponent.getMallConfig(app)
        val factory = ScheduleFactory(authManager, cardsUseCase, addressesUseCase, remoteConfigManager)
        viewModel = createViewModel(factory = factory)
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onFirstViewCreated() {
        // The error observer is registered here, apart from the observers in onViewCreated;
        // onDestroyView posts null to errorLiveData so no stale error stays in it.
        observeNonNull(viewModel.errorLiveData, OrderErrorCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before anything else so the lateinit field holds the included layout's root
        // before bindCalneRexSection can run.
        calneRexRoot = viewBinding.contentInclude.rootLayout
        // Each observer is a handler object holding the fragment, so view-model changes in order
        // status, cart, payability, events, card, addresses, profile and share details update the
        // UI through those classes.
        observeNonNull(viewModel.orderStatus, OrderStatusChangeHandler(this))
        observeNonNull(viewModel.cartLiveData, CartChangeHandler(this))
        observeNonNull(viewModel.canPay, CanPayChangeHandler(this))
        observeNonNull(viewModel.paymentEvent, ViewEventHandler(this))
        observeNonNull(viewModel.selectedCard, CardChangeHandler(this))
        observeNonNull(viewModel.shippingAddress, AddressChangeHandler(this))
        observeNonNull(viewModel.billingAddress, BillingAddressChangedCallback(this))
        observeNonNull(viewModel.userInfo, UserProfileFetchedCallback(this))
        observeNonNull(viewModel.shareMemberDetails, ShareMemberDetailsCallback(this))

        viewBinding.pointsLayout.setOnClickListener(PaymentOptionClickListener(this))
        viewBinding.bodyLayout.setOnClickListener(DeliveryOptionClickListener(this))
        viewBinding.firstRadio.setOnCheckedChangeListener(DeliveryOptionCheckedListener(this))
        viewBinding.secondRadio.setOnCheckedChangeListener(PaymentOptionCheckedListener(this))
        viewBinding.enableSwitch.setOnCheckedChangeListener(CheckoutSwitchCheckedListener(this))
        // The row and the footer both post NavigateToCart; the ViewEventHandler observing
        // paymentEvent performs the navigation.
        viewBinding.rowThreeLayout.setOnSafeClickListener {
            viewModel.paymentEvent.postValue(CheckoutEvent.NavigateToCart)
        }
        viewBinding.footerInclude.root.setOnSafeClickListener {
            viewModel.paymentEvent.postValue(CheckoutEvent.NavigateToCart)
        }
        // Each key must match the key used by the screen that sets the result. The keys cover
        // picked, modified and guest-deleted addresses, the deletion of all delivery addresses,
        // and the TABBY_PAYMENT result.
        setFragmentResultListener("LOCAL_DATA_CHECKOUT_FRAGMENT", SelectedAddressResultHandler(this))
        setFragmentResultListener("LOCAL_DATA_CHECKOUT_BILLING_FRAGMENT",
            ShippingAddressResultHandler(this)
        )
        setFragmentResultListener("LOCAL_MODIFIED_DELIVERY_ADDRESS_FRAGMENT",
            SelectedAddressIdHandler(this)
        )
        setFragmentResultListener("LOCAL_MODIFIED_BILLING_ADDRESS_FRAGMENT",
            SelectedAddressIdFallbackHandler(this)
        )
        setFragmentResultListener("LOCAL_GUEST_DELETE_ADDRESS_FRAGMENT",
            ClearSelectedAddressHandler(this)
        )
        setFragmentResultListener("LOCAL_GUEST_DELETE_BILLING_ADDRESS_FRAGMENT",
            ClearShippingAddressHandler(this)
        )
        setFragmentResultListener("RESPONSE_DELETED_ALL_DELIVERY_ADDRESS", CheckoutResultListener(this))
        setFragmentResultListener("TABBY_PAYMENT", TabbyResultListener(this))

    }

    /**
     * Back in the toolbar calls the activity's onBackPressed. Both list adapters share the view
     * model, and the binding receives it for its layout expressions.
     */
    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it) { activity?.onBackPressed() }
        }
        viewBinding.firstList.adapter = CheckoutItemsAdapter(viewModel)
        viewBinding.secondList.adapter = ClickAndCollectAdapter(viewModel)
        viewBinding.viewModel = viewModel
    }

    /**
     * Handles two request codes independently. Code 20 with RESULT_OK carries a new card: a
     * ParcelableCardResult under "data", whose absence throws IllegalStateException, plus an
     * optional isDefault flag. Code 333 carries the outcome of the order payment. Any other code
     * or result leaves the screen unchanged.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val paymentResult: ParcelableCardResult =
                    it.getParcelableExtra<ParcelableCardResult>("data")
                        ?: throw IllegalStateException("Payment result not found in intent")
                // The card type is reported to ecommerce analytics before the card is saved, so it
                // is tracked even if saving fails.
                ecommerceAnalyticsManager.trackAddPaymentInfo(
                    EcommercePaymentInfo(paymentResult.cardType)
                )
                val result: ParcelableCardResult =
                    it.getParcelableExtra<ParcelableCardResult>("data")
                        ?: throw IllegalStateException("Payment result not found in intent")
                // A missing isDefault extra means the card is not made the default.
                val isDefault: Boolean = it.getBooleanExtra("isDefault", false)
                val request = AddCardRequest(result, isDefault)
                // Both branches first set LoadingState, run the add on the io scheduler and
                // deliver on the main thread, and store the subscription in the view model's
                // disposables. Signed-in users go through CheckoutStateHandler and
                // ActionErrorHandler; guests send the SDK session id and use CardsResultHandler
                // and ErrorHandler.
                if (viewModel.isLoggedIn()) {
                    viewModel.orderStatus.value = AddressUiState.LoadingState
                    viewModel.cardsUseCase.addCard(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CheckoutStateHandler(viewModel),
                            ActionErrorHandler(viewModel)
                        ).addTo(viewModel.disposables)
                } else {
                    viewModel.orderStatus.value = AddressUiState.LoadingState
                    // With no session id the guest request is sent with an empty string.
                    viewModel.cardsUseCase.addCard(request, SdkHolder.sessionId.orEmpty())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CardsResultHandler(viewModel),
                            ErrorHandler(viewModel)
                        ).addTo(viewModel.disposables)
                }
            }
        }
        // For code 333, RESULT_OK marks the order ORDER_PLACED, 7010 passes a null status to
        // handleOrderStatus, and 334 reports a failed payment; any other result code does nothing.
        if (requestCode == 333
            && resultCode == Activity.RESULT_OK
        ) {
            // view successState
            viewModel.handleOrderStatus(viewModel.order, OrderStatusId.ORDER_PLACED)
        } else if (requestCode == 333
            && resultCode == 7010
        ) {
            // view error Status
            viewModel.handleOrderStatus(viewModel.order, null)
        } else if (requestCode == 333
            && resultCode == 334
        ) {
            // Clears the shared cart badge count, then sets the failure event synchronously with
            // the message extra, or null if that extra is absent.
            CartBadge.count = 0
            viewModel.paymentEvent.value = CheckoutEvent.ShowPaymentFailed(
                data?.getStringExtra("paument_failed_message")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment SDK is set up here, where the 3-D Secure step of a created order needs it (as the pay-later sheet does).
        requireContext().initMafPay()
        // Cards are requested even when there are no arguments; everything in the block below is
        // skipped if arguments is null, including loadPaymentMethods.
        viewModel.loadCards()
        arguments?.let {
            val args = CheckoutFragmentArgs.fromBundle(it)
            viewModel.cartLiveData.value = args.cart
            val items = viewModel.cartLiveData.value?.data?.stores
            // Flattens the cart into store headers followed by their items. For store A with items
            // a1 and a2 and store B with b1, b2 and b3, payloadItems becomes [A, a1, a2, B, b1,
            // b2, b3] and totalItems is 5, so the list starts collapsed. A store with null items
            // adds only its header and counts 0.
            viewModel.payloadItems = arrayListOf()
            var totalItems = 0
            items?.let { stores ->
                for (store in stores) {
                    viewModel.payloadItems?.add(store)
                    totalItems += store.items?.size ?: 0
                    store.items?.let { storeItems ->
                        for (item in storeItems) {
                            viewModel.payloadItems?.add(item)
                        }
                    }
                }
            }

            // The items start collapsed only for more than 3 items. Exactly 3 stay shown.
            if (totalItems > 3) {
                viewModel.itemsCollapsed.value = true
            } else {
                viewModel.itemsCollapsed.value = false
            }

            // One ClickAndCollectModel per store, all with the same fixed mall name; a null store
            // id becomes 0.
            val stores = arrayListOf<ClickAndCollectModel>()
            viewModel.cartLiveData.value?.data?.stores?.forEach { store ->
                stores.add(ClickAndCollectModel(store.name, "Sample Mall", store.id ?: 0L))
            }
            // Both LiveData values hold the same ArrayList instance, so changing the list in place
            // through one is visible through the other.
            viewModel.clickAndCollectStores.value = stores
            viewModel.selectedStores.value = stores
            // With 5 stores the message is "+ 2 More"; with 3 or fewer messageLiveData is left as
            // it was.
            if (stores.size > 3)
                viewModel.messageLiveData.value = "+ ${stores.size - 3} More"

            // Requested after the cart has been set from the arguments.
            viewModel.loadPaymentMethods()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.errorLiveData.postValue(null)
    }

    override fun onResume() {
        super.onResume()
        // With redeemed points applied, the cart is reloaded with the stored redeemed amount,
        // which is null if share details have not loaded; otherwise it is reloaded with 0.0.
        if (refreshSharePoints) {
            if (viewModel.isRedeemPointsApplied()) {
                val shareMemberDetails = viewModel.shareMemberDetails.value
                viewModel.loadCart(shareMemberDetails?.redeemedAmount)
            } else {
                viewModel.loadCart(0.0)
            }
        }
        // Addresses are fetched only for a signed-in user who has no shipping address yet, so a
        // chosen address survives returning to the screen.
        if (viewModel.isLoggedIn() && viewModel.shippingAddress.value == null) {
            viewModel.loadAddresses()
        }
        if (viewModel.isLoggedIn()) {
            // Both the view model and the authentication manager must report a signed-in user. The
            // user-info stream is mapped by CheckoutRefreshLambda and its results are handled on
            // the main thread by CheckoutStateObserver.
            if (viewModel.authenticationManager.isLoggedIn()) {
                viewModel.authenticationManager.userInfo
                    .flatMap(CheckoutRefreshLambda(viewModel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CheckoutStateObserver(
                            viewModel
                        )
                    )
                    .addTo(viewModel.disposables)
            }
        } else {
            // Guests see the stored GuestPersonalDetails. In a string template a null part is
            // printed as the text null, and a null phone number skips formatPhoneNumber.
            viewBinding.labelFiveText.text =
                "${GuestPersonalDetails.firstName} ${GuestPersonalDetails.lastName}"
            viewBinding.labelSixText.text =
                "${GuestPersonalDetails.countryCode} ${GuestPersonalDetails.phoneNumber?.formatPhoneNumber()}"
            viewBinding.labelSevenText.text =
                GuestPersonalDetails.email
        }

        // Both share sections are rebound on every resume from the values the view model holds at
        // this moment.
        bindCalneRexSection()
        bindSharePoints(viewModel.shareMemberDetails.value)
    }

    // Anchors the payment section below whichever share section is currently shown.
    fun updatePaymentLayoutConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.footerLayout)
        if (viewModel.hasMemberId() && viewModel.isLoggedIn()) {
            constraintSet.connect(R.id.layoutPayment, ConstraintSet.TOP, R.id.viewSharePoints, ConstraintSet.BOTTOM)
        } else if (!viewModel.hasMemberId() && viewModel.isLoggedIn()) {
            constraintSet.connect(R.id.layoutPayment, ConstraintSet.TOP, R.id.calneRexLayout, ConstraintSet.BOTTOM)
        } else if (!viewModel.isLoggedIn()) {
            constraintSet.connect(R.id.layoutPayment, ConstraintSet.TOP, R.id.viewEarnedSharePoints, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(viewBinding.footerLayout)
        viewBinding.executePendingBindings()
    }

    /**
     * Shown only to a signed-in user whose profile has loaded and who has no member id; any other
     * state hides the section and returns. The two title texts get no-op click actions, and the
     * terms text opens the web-view activity, resolved by class name, with the terms URL and title
     * as extras.
     */
    fun bindCalneRexSection() {

        val isCalneRexVisible = viewModel.isLoggedIn() && viewModel.userInfo.value != null && !viewModel.hasMemberId()
        if (!isCalneRexVisible) {
            calneRexRoot.visibility = View.GONE
            return
        }

        calneRexRoot.visibility = View.VISIBLE
        ViewBindingAdaptersKt.setClickableTexts(calneRexRoot.findViewById<TextView>(R.id.textPointsTitle),
            arrayListOf(getString(R.string.join_share_points_earn)),
            ContextCompat.getColor(requireContext(), R.color.theme_white), false, true) {}
        ViewBindingAdaptersKt.setClickableTexts(calneRexRoot.findViewById<TextView>(R.id.textCalneRexRead), arrayListOf(getString(R.string.share_title)),
            ContextCompat.getColor(requireContext(), R.color.theme_white),
            false,
            true) {}
        ViewBindingAdaptersKt.setClickableTexts(calneRexRoot.findViewById<TextView>(R.id.textViewCalneRexTerms),
            arrayListOf(getString(R.string.terms_and_conditions)),
            ContextCompat.getColor(requireContext(), R.color.theme_white), true, false) {
            val context = requireContext()
            val title = getString(R.string.terms_and_conditions)
            val intent = Intent().setClassName(context, "com.landerel.maf.screens.webview.WebViewActivity")
            intent.putExtra("EXTRA_WEBVIEW_URL", "https://www.loyalty.example/en/terms-and-conditions")
            intent.putExtra("EXTRA_WEBVIEW_TITLE", title)
            context.startActivity(intent)
        }
    }

    /** Starts the payment again (after a failure the user chose to retry). */
    fun retryCheckout() {
        viewModel.startPayment()
    }

    /**
     * Passes the cart total as a Float (0f when the cart or total is null), the loaded payment
     * methods, tabbySelected (false when null) and selectedCard. Listeners are registered
     * afterwards; a later call registers them again, and each new listener replaces the earlier
     * one for the same key.
     */
    fun navigateToPayment() {
        findNavController().navigate(
            CheckoutToPaymentMethodsDirections(
                viewModel.cartLiveData.value?.data?.total?.toFloat() ?: 0f,
                viewModel.paymentMethods.value,
                viewModel.tabbySelected.value ?: false,
                selectedCard
            )
        )
        registerFragmentResultListeners()
    }

    fun registerFragmentResultListeners() {
        // With no selected_payment_method nothing is selected. A CREDIT method turns tabbySelected
        // off and takes the checked card; any other payment type turns tabbySelected on and clears
        // the card.
        setFragmentResultListener("edit_card") { _, result ->
            if (result["selected_payment_method"] != null) {
                val paymentMethodsData = result["selected_payment_method"] as PaymentMethodsData
                if (paymentMethodsData.paymentType == PaymentType.CREDIT) {
                    viewModel.tabbySelected.value = false
                    val cardList = paymentMethodsData.cardList
                    if (!cardList.isNullOrEmpty()) {
                        // The first card with isChecked == true is taken; if none is checked,
                        // selectedCard is null even though hasCards becomes true.
                        selectedCard = cardList.find { it.isChecked == true }
                        viewModel.hasCards.value = true
                    } else {
                        selectedCard = null
                        viewModel.hasCards.value = false
                    }
                } else {
                    viewModel.tabbySelected.value = true
                    selectedCard = null
                    viewModel.hasCards.value = false
                }
            } else {
                viewModel.tabbySelected.value = false
                viewModel.hasCards.value = false
                selectedCard = null
            }
            // After every branch the view model's card copy is synced, placingOrder is reset and
            // the pay button's validation is recomputed.
            viewModel.selectedCard.value = selectedCard
            viewModel.placingOrder.value = false
            viewModel.updateValidationState()

        }
        // A deletion on the server and a primary-card change both reload cards from the server.
        setFragmentResultListener("card_deleted") { _, _ ->
            viewModel.loadCards()
        }
        // A local deletion clears the card state without a reload, switches tabbySelected on,
        // empties the card list and blanks the card text before revalidating.
        setFragmentResultListener("card_deleted_locally") { _, _ ->
            viewModel.hasCards.value = false
            selectedCard = null
            viewModel.selectedCard.value = selectedCard
            viewModel.tabbySelected.value = true
            viewModel.cards = emptyList()
            viewModel.updateValidationState()
            viewBinding.valueTwoText.text = ""
        }
        // Navigating again also registers these listeners again through navigateToPayment.
        setFragmentResultListener("navigate_to_add_card") { _, _ ->
            navigateToPayment()
        }
        setFragmentResultListener("card_primary_selected") { _, _ ->
            viewModel.loadCards()
        }
    }

    /**
     * Rebinds the footer for an applied redemption: the action button becomes the edit label, the
     * notes show the redeemed amount and the cart's redeemed points, and the total and pay button
     * show the cart total. A null value is formatted as the text null. tabbyEnabled becomes true.
     */
    fun bindCartTotals() {
        viewBinding.secondPointsView.setActionButtonName(getString(R.string.edit_applied_share_points))
        viewBinding.noteOneText.text =
            String.format(
                getString(R.string.redeemed_share_amount),
                viewModel.shareMemberDetails.value?.balanceCurrency,
                viewModel.shareMemberDetails.value?.redeemedAmount?.formatPrice()
            )
        viewBinding.noteTwoText.text =
            String.format(
                getString(R.string.redeemed_share_point),
                viewModel.cartLiveData.value?.data?.cartTotalRedeemPoints?.formatPrice()
            )
        ViewBindingAdaptersKt.setPriceText(viewBinding.labelFourText,
            viewModel.shareMemberDetails.value?.balanceCurrency,
            viewModel.cartLiveData.value?.data?.total
        )
        viewBinding.actionButton.text =
            String.format(getString(R.string.calnedex_pay), viewModel.cartLiveData.value?.data?.total?.formatPrice())
        viewBinding.secondPointsView.setShareTextAsBold()
        viewModel.tabbyEnabled.value = true
    }

    /**
     * Works only when the view model's share details hold a member id; otherwise the points view
     * is left as it was. The condition reads the view model's value while the text comes from the
     * parameter, and onResume passes the same value to both.
     */
    fun bindSharePoints(shareMemberDetails: ShareMemberDetails?) {
        if (viewModel.shareMemberDetails.value?.memberId != null && viewModel.shareMemberDetails.value?.memberId != null) {
            // A null balance amount also passes the 0.0 comparison, so the pay-with-points label
            // is set unless the balance is exactly 0.0 or points are already redeemed.
            if ((viewModel.shareMemberDetails.value?.balanceCurrencyAmount != 0.0) && !viewModel.isRedeemPointsApplied()) {
                viewBinding.secondPointsView.setActionButtonName(getString(R.string.pay_with_share_points))
            }
            viewBinding.secondPointsView.visibility = View.VISIBLE
            viewBinding.secondPointsView.setMemberId(shareMemberDetails?.memberId)
            viewBinding.secondPointsView.setBalanceText(
                shareMemberDetails?.balancePoints?.formatCurrencyAmount(),
                shareMemberDetails?.balanceCurrency,
                shareMemberDetails?.balanceCurrencyAmount?.formatCurrencyAmount()
            )
            viewBinding.secondPointsView.setShareTextAsBold()
            // An applied redemption fills the totals and enables tabby through bindCartTotals;
            // otherwise tabbyEnabled is turned off.
            if (viewModel.isRedeemPointsApplied()) {
                bindCartTotals()
            } else {
                viewModel.tabbyEnabled.value = false
            }
            ViewBindingAdaptersKt.setClickableTexts(viewBinding.noteThreeText,
                arrayListOf(
                    getString(R.string.share_title)
                ), ContextCompat.getColor(requireContext(), R.color.subTitle), false, true
            ) {}
        }
    }

}
