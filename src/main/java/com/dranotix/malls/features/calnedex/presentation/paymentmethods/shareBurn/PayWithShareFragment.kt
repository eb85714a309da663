/*
 * Lets the user spend share points against a cart, then hands the chosen member details and cart
 * back to the previous screen. Navigation arguments seed the view model's live data and its
 * snapshot copies. Observers on that live data fill the balance, earned-points and price views,
 * and a navigation-event stream drives reloading, locking the amount field and finishing. Every
 * exit path here goes through returnResult, which posts a "share_burn" fragment result and pops
 * the back stack. Whether the result comes from the live data or from the argument snapshots
 * depends on isLiveFlow, which only loadMemberDetails switches on.
 */
package com.dranotix.malls.features.calnedex.presentation.paymentmethods.shareBurn

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.cards.service.CardsServiceHolder
import app.cards.service.CardsService
import app.core.binding.ViewBindingAdaptersKt.formatCurrencyAmount
import app.core.binding.ViewBindingAdaptersKt.formatPrice
import app.core.binding.setHighlightStrings
import app.core.binding.setEditTextEditable
import app.ui.util.setEditTextReadOnly
import app.core.binding.ViewBindingAdaptersKt.setPriceText
import com.dranotix.core.extensions.getAppComponent as appComponent
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.payments.share.CartResultObserver
import app.payments.share.ErrorObserver
import app.payments.share.OnRetryCallback
import app.payments.share.PayWithShareAction as PayWithShareEvent
import app.payments.share.PayWithShareCheckedListener
import app.payments.share.PayWithShareClickListener
import app.payments.share.PayWithShareFragmentArgs
import app.payments.share.PayWithShareTextWatcher
import app.payments.share.PayWithShareViewModel
import app.ui.base.BaseFragment
import app.ui.binding.SharePointsBinding3 as SharePointsBinding
import app.rx.mapping2.CardsUseCase
import app.validation.InputValidator
import com.belongi.citycenter.R
import com.landerel.maf.common.CustomApplication
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import app.states.AddressUiState as ViewState
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PayWithShareFragment :
    BaseFragment<SharePointsBinding, PayWithShareViewModel>(R.layout.fragment_pay_with_share) {
    /**
     * Set only by OnRetryClicked. Once it is true, each later member-details emission returns the
     * result and leaves the screen.
     */
    private var pendingSubmit = false
    /**
     * While this is false, back navigation returns the argument snapshots in
     * viewModel.shareMemberDetails and viewModel.cart. loadMemberDetails sets it true, so the live
     * data is returned instead.
     */
    @JvmField
    var isLiveFlow = false
    override fun getScreenName(): String = "smbuPayWithShare"
    private val inputValidator = InputValidator()

    /**
     * Enabled from the start so it intercepts system back. It disables itself before navigating,
     * so repeated presses do not deliver the result twice.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    isEnabled = false
                    navigateBackWithSelection()
                }
            }
        }

    /**
     * Needs the member details to be set in whichever source is chosen, since both branches unwrap
     * them with !!. The cart may be null and is passed through as is.
     */
    fun navigateBackWithSelection() {
        if (isLiveFlow)
            returnResult(
                viewModel.shareMemberDetailsLiveData.value!!,
                viewModel.cartLiveData.value
            )
        else
            returnResult(viewModel.shareMemberDetails!!, viewModel.cart)
    }

    /**
     * Gives this fragment to each listener class and wires them to the toggle, cancel button,
     * toolbar back and text input. The decimal filter limits what can be typed before the text
     * watcher sees the change.
     */
    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(
                toolBar, onBackPressed = OnRetryCallback(this@PayWithShareFragment)
            )
        }
        viewBinding.toggle.setOnCheckedChangeListener(PayWithShareCheckedListener(this@PayWithShareFragment))
        viewBinding.cancelButton.setOnClickListener(PayWithShareClickListener(this@PayWithShareFragment))
        viewBinding.inputField.filters = arrayOf<InputFilter>(InputValidator.DecimalDigitsFilter(10, 2))
        viewBinding.inputField.addTextChangedListener(PayWithShareTextWatcher(this@PayWithShareFragment))

        viewBinding.redeemedPoints.setPointsTitle(getString(R.string.your_share_points_balance))
        viewBinding.redeemedPoints.setShareTextAsBold()
    }

    /**
     * Builds the cards chain by hand: the Retrofit service goes into CardsServiceHolder, then into
     * CardsUseCase. The use case and the authentication manager are then handed to the view model
     * factory lambda.
     */
    override fun injectDependencies() {
        with(appComponent()) {
            val manager = getAuthenticationManager()
            // The member details are read with Gson (@SerializedName), as the app's Gson Retrofit does.
            val cardsService = (requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get().create(CardsService::class.java)
            val cardsRepository = CardsServiceHolder(cardsService)
            val cardsUseCase = CardsUseCase(cardsRepository)
            viewModel = obtainViewModel {
                PayWithShareViewModel(
                    manager,
                    cardsUseCase
                )
            }
            this@PayWithShareFragment.analyticsManager = getAnalyticsManager()
            this@PayWithShareFragment.ecommerceAnalyticsManager = getEcommerceAnalytics()
            this@PayWithShareFragment.appPreferencesManager = getAppPreferences()
        }
    }

    /**
     * Errors from the member-details request reach errorLiveData through ErrorObserver and are
     * shown by displayError.
     */
    override fun onFirstViewCreated() {
        observeMutableLiveData(viewModel.errorLiveData) {
            displayError(it)
        }
    }

    /**
     * Locks the entered amount. The field becomes read-only, the toggle and cancel button
     * disappear and only confirm stays usable, while the view model's isLoading flag is raised.
     */
    private fun showAmountEditor() {
        viewModel.isLoading.value = true
        viewBinding.confirmButton.isEnabled = true
        viewBinding.cancelButton.isVisible = false
        viewBinding.toggle.isVisible = false
        viewBinding.inputField.setEditTextReadOnly()
    }

    /**
     * Requests fresh member details from the server and puts the form back into its editable start
     * state.
     */
    private fun loadMemberDetails() {
        isLiveFlow = true
        viewModel.statusLiveData.postValue(ViewState.LoadingState)
        // Without a login or a non-empty refresh token no request is sent, but the form reset
        // below still runs.
        if (viewModel.authenticationManager.isLoggedIn()) {
            if (!viewModel.authenticationManager.refreshToken.isNullOrEmpty()) {
                viewModel.cardsUseCase.shareMemberDetails(viewModel.authenticationManager.refreshToken.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    // Only the use case's Success carries the details; setting them triggers the
                    // member-details observer in onViewCreated, and errors reach displayError.
                    .subscribe(CartResultObserver(viewModel), ErrorObserver(viewModel)).addTo(
                        viewModel.disposables
                    )
            }
        }
        // The reset runs right away, not when the response arrives, because subscribe returns
        // before the request completes. It unchecks the toggle, disables confirm, and clears and
        // unlocks the amount field.
        viewModel.isLoading.value = false
        viewBinding.toggle.isVisible = true
        viewBinding.cancelButton.isVisible = true
        viewBinding.toggle.isChecked = false
        viewBinding.confirmButton.isEnabled = false
        viewBinding.inputField.isEnabled = true
        viewBinding.inputField.text?.clear()
        viewBinding.inputField.setEditTextEditable()
    }

    /**
     * Posts the selection under key "share_burn" with entries "selected_card" and "redeemed_cart"
     * (the cart may be null), then pops this screen. The previous screen's result listener must
     * use the same keys.
     */
    private fun returnResult(details: ShareMemberDetails, cart: Cart?) {
        setFragmentResult(
            "share_burn",
            bundleOf(
                "selected_card" to details,
                "redeemed_cart" to cart
            )
        )
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the view model from the navigation arguments; a null bundle leaves the view model
        // as it is.
        arguments.let {
            if (it != null) {
                val cart = PayWithShareFragmentArgs.fromBundle(it).cart
                // This check runs before the argument details are stored, so it reflects whatever
                // the view model already holds. On this branch the argument cart is not put into
                // cartLiveData, and shareMemberDetailsLiveData must already be non-null. postValue
                // delivers the event on a later main-thread pass, after the synchronous
                // assignments below.
                if (viewModel.hasRedeemableAmount()) {
                    viewModel.navigationEvents.postValue(
                        PayWithShareEvent.OnContinueClicked(
                            viewModel.shareMemberDetailsLiveData.value!!,
                            viewModel.cartLiveData.value
                        )
                    )
                } else {
                    viewModel.cartLiveData.value = cart
                }
                val shareMemberDetails = PayWithShareFragmentArgs.fromBundle(it).shareMemberDetails
                viewModel.shareMemberDetailsLiveData.value = shareMemberDetails
                // Checked again now that the argument details are stored. UpdateUserAmount then
                // fills and locks the field, unwrapping redeemedAmount with !!.
                if (viewModel.hasRedeemableAmount()) {
                    viewModel.navigationEvents.value =
                        PayWithShareEvent.UpdateUserAmount(shareMemberDetails.redeemedAmount!!)
                }
                // Copies kept for the non-live back path, as objects separate from those placed in
                // live data.
                viewModel.cart = PayWithShareFragmentArgs.fromBundle(it).cart.copy()
                viewModel.shareMemberDetails =
                    PayWithShareFragmentArgs.fromBundle(it).shareMemberDetails.copy()
            }
        }


        /*start observers*/
        observeLiveData(viewModel.shareMemberDetailsLiveData) { shareDetails ->
            viewBinding.redeemedPoints.setMemberId(shareDetails.memberId)
            // Underlines the share title, with a click handler that does nothing.
            viewBinding.totalText.setHighlightStrings(
                texts = arrayListOf(getString(R.string.share_title)),
                color = ContextCompat.getColor(requireContext(), R.color.subTitle),
                isBold = false,
                isUnderline = true,
                onClickText = { }
            )
            viewBinding.redeemedPoints.setBalanceText(
                shareDetails.balancePoints?.let { formatCurrencyAmount(it) },
                shareDetails.balanceCurrency,
                shareDetails.balanceCurrencyAmount?.let { formatCurrencyAmount(it) }
            )

            // When there is a redeemable amount, the field shows it formatted and becomes
            // read-only.
            if (viewModel.hasRedeemableAmount()) {
                viewBinding.inputField.setText(
                    shareDetails.redeemedAmount?.let { formatPrice(it) }
                )
                viewModel.redeemText.value =
                    shareDetails.redeemedAmount?.let { formatPrice(it) } ?: null
                viewBinding.inputField.setEditTextReadOnly()
            }
            // After a retry, the first details to arrive finish the screen, together with the
            // current cart.
            if (pendingSubmit) {
                returnResult(
                    viewModel.shareMemberDetailsLiveData.value!!,
                    viewModel.cartLiveData.value
                )
            }
        }

        // Fills the earned points and the total and redeem-points prices, and copies the formatted
        // redeem points into amountText.
        observeMutableLiveData(viewModel.cartLiveData) { cart ->
            viewBinding.earnedPoints.setBalanceText(
                cart.data?.cartTotalEstimatedEarnedPoints?.let { formatCurrencyAmount(it) },
                cart.data?.shareEstimationCurrency,
                cart.data?.cartTotalEstimatedEarnedAmount?.let { formatCurrencyAmount(it) }
            )
            viewBinding.earnedPoints.setPointsTitle(getString(R.string.share_points_you_will_earn))
            viewBinding.earnedPoints.setShareTextAsBold()
            setPriceText(viewBinding.balanceText, cart.meta?.currency?.code, cart.data?.total)
            setPriceText(
                viewBinding.discountText,
                cart.meta?.currency?.code,
                cart.data?.cartTotalRedeemPoints
            )
            viewModel.amountText.value =
                cart.data?.cartTotalRedeemPoints?.let { formatPrice(it) }
        }

        /*navigationEvents*/
        observeMutableLiveData(viewModel.navigationEvents) {
            when (it) {
                is PayWithShareEvent.OnBackClicked -> {
                    // OnBackClicked only shows the exceeds-available-points error on the input; it
                    // does not navigate.
                    viewBinding.validatedInput.error =
                        getString(R.string.share_burn_amount_exceeds_available_points)
                }

                is PayWithShareEvent.DisableRedeem -> {
                    loadMemberDetails()
                }

                is PayWithShareEvent.EnableRedeem -> {
                    showAmountEditor()
                }

                is PayWithShareEvent.UpdateUserAmount -> {
                    // Uses newAmount's plain toString, unlike the details observer, which goes
                    // through formatPrice.
                    viewBinding.inputField.setText(it.newAmount.toString())
                    showAmountEditor()
                }

                is PayWithShareEvent.OnContinueClicked -> {
                    returnResult(it.shareMemberDetails, it.cart)
                }

                is PayWithShareEvent.OnRetryClicked -> {
                    // The flag is set before the reload, so the details emission from the reload
                    // triggers returnResult.
                    pendingSubmit = true
                    loadMemberDetails()
                }
            }
        }
        /*start observers*/
        observeLiveData(viewModel.statusLiveData) {
            // ErrorState and IdleState both just hide the progress indicator.
            when (it) {
                ViewState.LoadingState -> {
                    showProgress()
                }

                ViewState.ErrorState -> {
                    hideProgress()
                }

                ViewState.IdleState -> {
                    hideProgress()
                }
            }
        }

    }
}
