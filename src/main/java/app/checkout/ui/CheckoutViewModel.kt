/*
 * Runs the checkout payment screen. It loads the cart summary, saved addresses, saved cards and
 * loyalty member details into LiveData fields, then works out which payment methods to offer and
 * whether payment can go ahead. loadPaymentMethods and updateValidationState read those shared
 * fields, so they only give useful results after the loads have filled them. startPayment may
 * fetch member details first; submitOrder then builds one OrderRequest from the current
 * selections. The response goes through paymentEvent to Tabby, 3D Secure or handleOrderStatus,
 * while orderStatus and errorLiveData track each request.
 */
package app.checkout.ui

import androidx.lifecycle.MutableLiveData

import app.auth.model.IdentityInfo
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.customerFirstName
import app.user.extensions.auth.customerLastName
import app.user.extensions.auth.customerPhone
import app.common3.isCardValid
import app.common3.nullIfBlank
import app.common3.toOrderAddress
import app.error.session.SessionExpiredError
import error.types.PmsErrorType
import error.types.SmbuErrorType
import error.types.StatusErrorCode
import app.mall.config.MallConfig
import app.product.cardwrapper.CardsBaseWrapper
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.CardsUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import app.ui.base.UiState
import app.lifecycle.LiveEvent
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.data.models.ErrorModel
import com.dranotix.core.data.models.PmsErrors
import com.dranotix.core.data.models.CalneDexError
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethods
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.cart.RestrictedPaymentMethods
import com.dranotix.calnedex.sdk.data.model.common.CardInfo
import com.dranotix.calnedex.sdk.data.model.common.TabbyInfo
import com.dranotix.calnedex.sdk.data.model.order.Order
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId
import com.dranotix.calnedex.sdk.data.request.OrderRequest
import com.dranotix.calnedex.sdk.data.request.StoreLocation
import com.dranotix.calnedex.sdk.data.request.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

/**
 * Each Rx subscription is added to compositeDisposable, which this class uses but does not
 * declare.
 */
class CheckoutPaymentViewModel constructor(
    val authenticationManager: AuthenticationManager,
    val cardsUseCase: CardsUseCase,
    private val addressesUseCase: AddressesUseCase,
    private val remoteConfigManager: MallConfig
) : BaseViewModel() {
    /**
     * Preferred shipping address id. loadAddresses looks for it only among AE addresses, and a
     * later address flagged as default shipping still replaces the match.
     */
    var shippingAddressId: Int? = null
    /**
     * Preferred billing address id. It is searched across all loaded addresses, whatever their
     * country.
     */
    var billingAddressId: Int? = null
    /**
     * Holds the last order returned by createOrder; it is stored before the order's status is
     * handled.
     */
    var order: Order? = null

    /**
     * Passes on only unauthorized failures: a session expiry, or one of the three error models
     * carrying its USER_UNAUTHORIZED code. Any other throwable is dropped, so the screen sees
     * nothing for it.
     */
    private fun emitUnauthorizedError(throwable: Throwable) {
        when {
            throwable is SessionExpiredError ||
                    (throwable is PmsErrors && throwable.pmsErrorType == PmsErrorType.USER_UNAUTHORIZED) ||
                    (throwable is CalneDexError && throwable.errorType == SmbuErrorType.USER_UNAUTHORIZED) ||
                    (throwable is ErrorModel && throwable.statusErrorCode == StatusErrorCode.USER_UNAUTHORIZED) -> {
                errorLiveData.postValue(throwable)
            }
        }
    }

    /**
     * Filled by loadCart. It is read by loadPaymentMethods, isTabbyAvailable,
     * updateValidationState and isRedeemPointsApplied.
     */
    val cartLiveData = LiveEvent<Cart>()

    /**
     * Picks the first card flagged default, or the last card when none is flagged. The list must
     * not be empty, because last() throws NoSuchElementException on an empty list; loadCards calls
     * this only after its empty check.
     */
    fun selectDefaultCard(cards: List<Card>) {
        for (card in cards) {
            if (card.isDefault == true) {
                selectedCard.value = card
                return
            }
        }
        selectedCard.value = cards.last() // fallback
    }

    /**
     * Turns the order status into one screen event. A rejected payment shows the provider message,
     * with a blank message passed as null. A technical rejection shows the pending state. Any
     * other status, including a null order, clears placingOrder and shows the summary if there is
     * an order. The cart badge is reset in every case.
     */
    fun handleOrderStatus(order: Order?, orderStatusId: OrderStatusId? = null) {
        when (order?.data?.status) {
            OrderStatusId.PAYMENT_REJECTED -> {
                paymentEvent.postValue(CheckoutEvent.ShowPaymentFailed(order?.data?.paymentStatus?.providerMessage?.nullIfBlank()))
            }
            OrderStatusId.REJECTED_FOR_TECHNICAL_ISSUES -> {
                placingOrder.postValue(false)
                paymentEvent.postValue(CheckoutEvent.ShowPaymentPending)
            }
            else -> {
                placingOrder.postValue(false)
                // This branch uses setValue, not postValue, so it must run on the main thread.
                order?.let { paymentEvent.value = CheckoutEvent.ShowOrderSummary(it, orderStatusId) }
            }
        }
        // Reset the cart badge count
        CartBadge.count = 0

    }

    /**
     * The card chosen for payment. submitOrder copies it into CardInfo and updateValidationState
     * checks it.
     */
    val selectedCard = MutableLiveData<Card>()
    /**
     * Set to LoadingState when a request starts. Success handlers set ErrorState and failure
     * handlers set IdleState, except in loadCards, which sets ErrorState in both cases.
     */
    val orderStatus = LiveEvent<AddressUiState>()

    val shippingAddress: MutableLiveData<Address> = MutableLiveData()
    val addresses: MutableLiveData<List<Address>> = MutableLiveData()
    val billingAddress: MutableLiveData<Address> = MutableLiveData()
    val userInfo: MutableLiveData<IdentityInfo> = MutableLiveData()
    /**
     * In the code here, this is only ever posted as false, by handleOrderStatus.
     */
    val placingOrder = MutableLiveData(false)

    val paymentEvent = LiveEvent<CheckoutEvent>()
    var payloadItems: ArrayList<Any>? = arrayListOf()
    /**
     * Returns null when the list is null; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getPayloadItem( i: Int) = payloadItems?.get(i)
    var itemsCollapsed: MutableLiveData<Boolean> = MutableLiveData(false)
    val maskedCardHidden = MutableLiveData(false)
    val extraInfoVisible = MutableLiveData(true)
    val isOptionHidden = false
    /**
     * Only updateValidationState recomputes this.
     */
    var canPay: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as true. loadCards sets it to false for guests, for an empty card list and when the
     * request fails.
     */
    var hasCards: MutableLiveData<Boolean> = MutableLiveData(true)
    var cards: List<Card>? = listOf()

    /**
     * The refresh token stands for the member id here: a null or empty token means there is no
     * member.
     */
    fun hasMemberId(): Boolean {
        return !authenticationManager.refreshToken.isNullOrEmpty()
    }

    /**
     * When there is a token, member details are fetched first and submitOrder runs from the
     * callback with the redeem amount. showLoader = true stops a second LoadingState from being
     * posted. Without a token the order goes out at once with 0.0 redeemed. If a token exists but
     * isLoggedIn() is false, fetchShareMemberDetails returns early and no order is sent.
     */
    fun startPayment() {
        if(!authenticationManager.refreshToken.isNullOrEmpty())
            fetchShareMemberDetails(
                showLoader = true,
                onSuccess = { redeemAmount ->
                    submitOrder(redeemAmount)
                },
                onError = {
                    emitUnauthorizedError(it)
                }
            )
        else {
            submitOrder(redeemAmount = 0.0)
        }
    }

    /**
     * Reads every selection from LiveData, so addresses, card, stores and payment method must be
     * chosen before startPayment runs.
     */
    private fun submitOrder(redeemAmount: Double?) {
        orderStatus.value = AddressUiState.LoadingState
        val request = OrderRequest()
        // Tabby is used only when tabbySelected is exactly true; null or false sends "card".
        if (tabbySelected.value == true) {
            request.paymentMethod = "tabby"
            request.tabbyInfo = TabbyInfo("token")
        }else{
            request.paymentMethod = "card"
        }
        // This is null after a first member-details fetch, and 0.0 for guests or when the balance
        // is too low.
        request.redeemAmount = redeemAmount
        request.isClickAndCollect = clickAndCollectEnabled.value
        // Only an exact false uses Express shipping. A null or true value takes the store branch
        // and sends store locations.
        if (request.isClickAndCollect == false)
            request.shippingMethod = "Express"
        else {
            // Each store id becomes a Long, with the mall name as its location. With no stores
            // selected, storeLocations is null.
            val stores = selectedStores.value?.map {
                StoreLocation(
                    storeId = it.storeId.toLong(),
                    location = it.mallName
                )
            }
            request.storeLocations = stores?.let { ArrayList(it) }
        }
        // With the same-billing option on, billing is copied from shipping. Missing addresses are
        // sent as null.
        if (sameBillingAddress.value == true)
            request.billingAddress = shippingAddress.value?.toOrderAddress()
        else
            request.billingAddress = billingAddress.value?.toOrderAddress()
        // With no card selected, for example when paying with Tabby, cardInfo is null.
        request.cardInfo = selectedCard.value?.let {
            CardInfo(
                it.uuid,
                it.holderName,
                it.expiry,
                it.maskedCard,
                it.scheme,
                it.isDefault
            )
        }
        // The shipping address is sent even for click and collect orders.
        request.shippingAddress = shippingAddress.value?.toOrderAddress()
        val mobile: String?
        val email: String?
        val firstName: String?
        val lastName: String?

        if(isLoggedIn()){
            // Logged-in buyers use userInfo. If userInfo is null, the request carries no user info
            // at all.
            mobile = userInfo.value?.customerPhone()
            firstName = userInfo.value?.customerFirstName()
            lastName = userInfo.value?.customerLastName()
            email = userInfo.value?.customerEmail()
            request.userInfo = userInfo.value?.let{UserInfo(firstName, lastName, mobile, email)}
        }else{
            // For guests the phone is "+" followed by the country code and the number, so code 44
            // and number 7000 give "+447000".
            mobile = "+"+GuestPersonalDetails.countryCode + GuestPersonalDetails.phoneNumber
            email = GuestPersonalDetails.email
            request.userInfo = UserInfo(GuestPersonalDetails.firstName,GuestPersonalDetails.lastName,mobile,email)
        }
        // The refresh token is sent as memberId only when it is not null.
        authenticationManager.refreshToken?.let { request.memberId = it }

        // On success the order is stored. A Tabby order navigates with the response token, posting
        // null when there is none. A card order with a non-blank 3D Secure URL opens that URL.
        // Everything else goes to handleOrderStatus.
        compositeDisposable += ApiFacade.createOrder(request = request)
            .subscribe(
                {
                    orderStatus.value = AddressUiState.ErrorState
                    order = it
                    if (tabbySelected.value == true) {
                        paymentEvent.postValue(it?.data?.token?.let { token -> CheckoutEvent.NavigateToTabbyPayment(token) })
                    } else {
                        // Check if 3D Secure URL is present
                        val threeDSecureUrl = it?.data?.threeDSecure
                        if (!threeDSecureUrl.isNullOrBlank()) {
                            // Navigate to 3D Secure screen
                            paymentEvent.postValue(CheckoutEvent.NavigateToThreeDSecure(threeDSecureUrl))
                        } else {
                            // No 3D Secure, proceed with normal flow
                            handleOrderStatus(order)
                        }
                    }
                },
                {
                    // Every failure is reported here, not only unauthorized ones.
                    orderStatus.postValue(AddressUiState.IdleState)
                    errorLiveData.postValue(it)
                }
            )
    }

    fun toggleItems() {
        // A null value stays null, since not() is only applied to a non-null value.
        itemsCollapsed.value = itemsCollapsed.value?.not()
    }

    // Validation LiveData
    var shippingValid: MutableLiveData<Boolean> = MutableLiveData(false)
    var billingValid: MutableLiveData<Boolean> = MutableLiveData(false)
    var cardValid: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Recomputes the three flags and canPay from the current selections. It runs after addresses
     * or cards load.
     */
    fun updateValidationState() {
        // Shipping counts as valid with click and collect and any store list, even an empty one,
        // or otherwise when a shipping address is set.
        shippingValid.value =
            if (clickAndCollectEnabled.value == true &&
                selectedStores.value != null
            ) true else shippingAddress.value != null
        billingValid.value =
            if (sameBillingAddress.value == true && shippingAddress.value != null) true
            else billingAddress.value != null
        // True when isCardValid() returns false for the selected card and hasCards is true.
        cardValid.value = selectedCard.value.isCardValid().not() && hasCards.value == true
        // With 120.0 redeem points and a total of 0.0 this is true, so no card is needed. With 0.0
        // points it is false even when the total is 0.0.
        val hasZeroTotal =
            (cartLiveData.value?.data?.cartTotalRedeemPoints ?: 0.0) > 0.0 && cartLiveData.value?.data?.total == 0.0
        // The cart is payable with a zero total, with Tabby, or with a selected card that passes
        // the same check as cardValid.
        val cartValid = hasZeroTotal ||
                (isTabbySelected() ||
                        (!selectedCard.value.isCardValid() && hasCards.value == true && selectedCard.value != null))
        // && binds tighter than ||, so this reads as (no click and collect and same billing) or
        // (billing set and, depending on click and collect, stores or shipping set). For example,
        // click and collect with same billing but no billing address gives false.
        val cnc = clickAndCollectEnabled.value == false && sameBillingAddress.value == true ||
                billingAddress.value != null && if (clickAndCollectEnabled.value == true) selectedStores.value != null else shippingAddress.value != null
        canPay.value = cartValid && cnc
    }

    val clickAndCollectStores: LiveEvent<List<ClickAndCollectModel>> = LiveEvent()
    val selectedStores: LiveEvent<List<ClickAndCollectModel>> = LiveEvent()
    val messageLiveData = LiveEvent<String>()
    val pendingState = MutableLiveData<Boolean>()
    val sameBillingAddress = LiveEvent<Boolean>()
    val clickAndCollectEnabled = MutableLiveData(false)

    val shareMemberDetails = LiveEvent<ShareMemberDetails>()
    val tabbyEnabled = MutableLiveData(false)
    val tabbySelected = MutableLiveData<Boolean>()
    val paymentMethods = MutableLiveData<Array<PaymentMethods>>()

    /**
     * CARD is offered only when the restriction list exists and does not contain CARD; a missing
     * list offers no card. For example, a null list with Tabby applicable offers only TABBY, which
     * then becomes selected.
     */
    fun loadPaymentMethods() {
        val methods = arrayListOf<PaymentMethods>()
        // Add PaymentMethods.CARD only if backend allows CARD payments
        val cartMeta = cartLiveData.value?.meta
        if (cartMeta?.restrictedPaymentMethods != null && !cartMeta.restrictedPaymentMethods!!.contains(RestrictedPaymentMethods.CARD)) {
            methods.add(PaymentMethods.CARD)
        }
        if (isTabbyAvailable()) {
            methods.add(PaymentMethods.TABBY)
        }

        // Tabby starts selected only when it is the default method (offered without CARD).
        // tabbySelected is never set back to false here.
        if (getDefaultPaymentMethod(methods.toTypedArray()) == PaymentMethods.TABBY) {
            tabbySelected.value = true
        }
        paymentMethods.value = methods.toTypedArray()
    }

    /**
     * Needs both the remote config flag and the cart meta flag; with no cart loaded it is false.
     */
    fun isTabbyAvailable() = remoteConfigManager.tabbyEnabled && cartLiveData.value?.meta?.isTabbyApplicable == true

    fun getDefaultPaymentMethod(methods: Array<PaymentMethods>?): PaymentMethods? {
        // The method with the lowest order value is the default; a null or empty array gives null.
        return if (methods.isNullOrEmpty()) null else methods.minByOrNull { it.order }
    }

    // True when a non-zero redeemed amount is set and the cart's redeem points are not zero
    fun isRedeemPointsApplied(): Boolean {
        // The second check is also true when there is no cart, because a null value is not equal
        // to 0.0. For example, a redeemed amount of 15.0 with no cart returns true.
        if (shareMemberDetails.value?.redeemedAmount != null && shareMemberDetails.value?.redeemedAmount != 0.0) {
            if (cartLiveData.value?.data?.cartTotalRedeemPoints != 0.0) {
                return true
            }
        }
        return false
    }

    fun isTabbySelected(): Boolean {
        // True whenever Tabby is the default among the offered methods, even if tabbySelected is
        // false.
        return getDefaultPaymentMethod(paymentMethods.value) == PaymentMethods.TABBY || tabbySelected.value == true
    }


    /**
     * Picks shipping from AE addresses only and billing from all addresses, then revalidates. A
     * selection from an earlier load is kept unless something replaces it.
     */
    fun loadAddresses() {
        orderStatus.postValue(AddressUiState.LoadingState)
        compositeDisposable += addressesUseCase.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Other states are ignored, which leaves orderStatus at LoadingState.
                    if (it is UiState.Success) {
                        orderStatus.postValue(AddressUiState.ErrorState)
                        val addr = (it.response as AddressesList).data
                        addr?.let {
                            addresses.value = it
                            if (it.isNotEmpty()) {
                                val uaeAddresses = it.filter { addr ->
                                    addr.countryIso == "AE"
                                }
                                // return@forEach only skips to the next address, so the scan goes
                                // on. A default-flagged address later in the list replaces an
                                // earlier match on the preferred id.
                                uaeAddresses.forEach { addr ->
                                    shippingAddressId?.let { defaultId ->
                                        if (addr.id == defaultId) {
                                            shippingAddress.value = addr
                                            return@forEach
                                        }
                                    }
                                    if (addr.isDefaultShippingAddress == true) {
                                        shippingAddress.value = addr
                                    }
                                }
                                // Falls back to the first AE address; if there is none, shipping
                                // stays null.
                                if (shippingAddress.value == null)
                                    shippingAddress.value = it.firstOrNull {
                                        addr -> addr.countryIso == "AE"
                                    }
                                // A shipping address flagged as default billing is used for
                                // billing as well.
                                if (shippingAddress.value?.isDefaultBillingAddress == true)
                                    billingAddress.value = shippingAddress.value
                                else {
                                    // The same rules as for shipping apply here, including later
                                    // default flags replacing a preferred-id match.
                                    it.forEach { addr ->
                                        billingAddressId?.let { defaultId ->
                                            if (addr.id == defaultId) {
                                                billingAddress.value = addr
                                                return@forEach
                                            }
                                        }
                                        if (addr.isDefaultBillingAddress == true)
                                            billingAddress.value = addr
                                    }
                                }
                                if (billingAddress.value == null)
                                    // it[0] cannot fail here, because the list was checked to be
                                    // non-empty above.
                                    billingAddress.value = it[0]
                                updateValidationState()
                            }
                        }
                    }

                },
                {
                    orderStatus.postValue(AddressUiState.IdleState)
                    errorLiveData.postValue(it)
                }
            )
    }


    /**
     * Guests get hasCards false with no request. Members get their cards loaded, a default card
     * picked and validation rerun.
     */
    fun loadCards() {
        if (isLoggedIn()) {
            orderStatus.value = AddressUiState.LoadingState
            compositeDisposable += cardsUseCase.loadCards().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if (it is UiState.Success) {
                        // An empty list marks no cards. A non-empty list selects a card through
                        // selectDefaultCard.
                        cards = (it.response as CardsBaseWrapper<List<Card>>).data
                        if(cards?.isEmpty() == true)
                            hasCards.value = false
                        else {
                            cards?.let {
                                selectDefaultCard(it)
                            }
                            hasCards.value = true
                        }
                        orderStatus.value = AddressUiState.ErrorState
                    }
                    // Runs for every emitted state, including ones that are not Success.
                    updateValidationState()
                },
                {
                    orderStatus.value = AddressUiState.ErrorState
                    // On failure, payment behaves as if there were no saved cards.
                    hasCards.value = false
                    updateValidationState()
                }
            )
        } else {
            hasCards.value = false
        }
    }

    fun isLoggedIn() = authenticationManager.isLoggedIn()

    /**
     * redeemAmount is passed to getCartSummary as its page argument. Success stores the cart and
     * rebuilds the payment methods.
     */
    fun loadCart(redeemAmount: Double?) {
        orderStatus.postValue(AddressUiState.LoadingState)
        compositeDisposable += ApiFacade.getCartSummary(
            includeCartObject = false, page = redeemAmount
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    orderStatus.postValue(AddressUiState.ErrorState)
                    cartLiveData.postValue(it)
                    loadPaymentMethods()
                },
                {
                    // Failures leave orderStatus at LoadingState.
                    errorLiveData.postValue(it)
                }
            )
    }

    /**
     * Fetches member details for the refresh token. Whether a redeemed amount is already stored
     * decides between saving the details and working out how much can be redeemed now.
     */
    fun fetchShareMemberDetails(
        showLoader: Boolean = false,
        onSuccess: ((redeemAmount: Double?) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // With showLoader true the caller manages the loader, so no LoadingState is posted.
        if (!showLoader) {
            orderStatus.postValue(AddressUiState.LoadingState)
        }
        // Returns without calling either callback. With showLoader false, the LoadingState posted
        // above stays in place.
        if (!isLoggedIn() || !hasMemberId()) {
            return
        }
        compositeDisposable += cardsUseCase.shareMemberDetails(
            memberId = authenticationManager.refreshToken.toString()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uiState ->
                    if (uiState is UiState.Success) {
                        val details = uiState.response
                        // On the first fetch the details are stored. On later fetches the new
                        // details are only compared and are not stored.
                        if (shareMemberDetails.value?.redeemedAmount == null) {
                            // First time: just save details
                            shareMemberDetails.value = (details as ShareMemberDetails)
                            if (showLoader) {
                                onSuccess?.invoke(null)
                            } else {
                                orderStatus.postValue(AddressUiState.ErrorState)
                            }
                        } else {
                            // Second time: compare balance with the redeemed amount
                            val balanceCurrencyAmount = (details as ShareMemberDetails).balanceCurrencyAmount
                            // For example, with 20.0 redeemed and a balance of 25.0, 20.0 is used.
                            // With a balance of 10.0, NavigateToAddressBook is emitted and 0.0 is
                            // passed on.
                            val dueToPaidNow =
                                balanceCurrencyAmount != null &&
                                        shareMemberDetails.value?.redeemedAmount != null && (balanceCurrencyAmount >= shareMemberDetails.value?.redeemedAmount!!)
                            val redeemAmount = if (dueToPaidNow) {
                                shareMemberDetails.value?.redeemedAmount!!
                            } else {
                                if (shareMemberDetails.value?.redeemedAmount != null && shareMemberDetails.value?.redeemedAmount != 0.0) {
                                    paymentEvent.value =
                                        CheckoutEvent.NavigateToAddressBook
                                }
                                0.0
                            }
                            // Pass redeemAmount to onSuccess
                            onSuccess?.invoke(redeemAmount)
                        }
                    }
                },
                {
                    // Failures reset the loader and go only to onError; errorLiveData is not
                    // posted here.
                    orderStatus.postValue(AddressUiState.IdleState)
                    onError?.invoke(it)
                }
            )
    }

}
