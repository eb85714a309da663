/*
 * Holds the payment-method screen state: the offered methods, the cards, the selected card and the
 * loading or error state, published through LiveEvent fields that the handler classes write to.
 * loadCards fetches cards off the main thread into cardsData. populatePaymentMethods turns
 * paymentMethods and cardsData into the CREDIT and TABBY entries of paymentMethodsData.
 * selectDefaultCard then picks a card inside the CREDIT entry. So paymentMethods must be set
 * before populatePaymentMethods, and paymentMethodsData before the card lookups, which otherwise
 * see null.
 */
package app.payment.viewmodel

import android.content.Intent
import app.lifecycle.LiveEvent
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import app.payment2.PaymentMethodsEvent
import app.product.cardwrapper.CardsBaseWrapper
import app.rx.mapping2.CardsUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import app.ui.base.UiState
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.cards.AccountHolder
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethods
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class PaymentMethodsViewModel(
    val cardsUseCase: CardsUseCase,
    val authenticationManager: AuthenticationManager
) : BaseViewModel() {

    /**
     * When set, selectDefaultCard matches cards to it by uuid instead of by the default flag.
     */
    var preselectedCard: Card? = null
    /**
     * Set by selectDefaultCard to the CREDIT entry; the add and remove handlers reset it to null.
     */
    @JvmField
    var creditPaymentMethod: PaymentMethodsData? = null
    @JvmField
    val paymentMethodsData = LiveEvent<ArrayList<PaymentMethodsData>?>()
    var cardsData = LiveEvent<ArrayList<Card>?>()
    var paymentMethods: ArrayList<PaymentMethods>? = null
    @JvmField
    val accountHolderData = LiveEvent<PaymentMethodsEvent?>()
    var selectedCard: Card? = null
    val viewState = LiveEvent<AddressUiState?>()
    val shouldRefresh = LiveEvent<Boolean?>()
    val isRemoving = LiveEvent<Boolean?>()
    /**
     * While true, isTabbyOnly reports true whatever paymentMethods holds.
     */
    var isProcessing = false
    var totalAmount = BigDecimal(0.0)

    /**
     * Example: [TABBY] gives true, [TABBY, CARD] gives false, and a null list gives false unless
     * isProcessing is set.
     */
    fun isTabbyOnly(): Boolean {
        return isProcessing || (paymentMethods?.contains(PaymentMethods.TABBY) == true && paymentMethods?.contains(PaymentMethods.CARD) != true)
    }

    /**
     * Builds one entry per type and drops those whose method is not listed. With [CARD, TABBY]
     * both stay and CREDIT is selected; with [TABBY] only TABBY stays, selected; with isProcessing
     * true and [CARD], CREDIT stays but is not selected.
     */
    fun populatePaymentMethods() {
        val list = arrayListOf(
            PaymentMethodsData(
                paymentType = PaymentType.CREDIT,
                cardList = cardsData.value,
                isAvailable = paymentMethods?.contains(PaymentMethods.CARD) == true
            ).apply {
                selected = !isTabbyOnly() && paymentMethods?.contains(PaymentMethods.CARD) == true
            },
            PaymentMethodsData(
                paymentType = PaymentType.TABBY,
                isAvailable = paymentMethods?.contains(PaymentMethods.TABBY) == true
            ).apply {
                selected = isTabbyOnly()
            }
        ).filter { it.isAvailable }

        paymentMethodsData.value = ArrayList(list)
    }

    fun selectDefaultCard() {
        val cardList = paymentMethodsData.value?.firstOrNull {
            it.paymentType == PaymentType.CREDIT
        }?.cardList

        // An empty list returns before selectedCard is touched, so the previous selection stays; a
        // null list goes on and ends with selectedCard null.
        if (cardList != null && cardList.isEmpty()) {
            return
        }
        selectedCard = null
        // Select the default card, or the preselected one when it is set
        if (preselectedCard == null) {
            // If several cards match, each is checked, but selectedCard keeps the last match.
            cardList?.forEach {
                if (it.isDefault == true) {
                    it.isChecked = true
                    selectedCard = it
                }
            }
        } else {
            cardList?.forEach {
                if (it.uuid == preselectedCard?.uuid) {
                    it.isChecked = true
                    selectedCard = it
                }
            }
        }
        // Fall back to the last card if none was selected.
        if (selectedCard == null) {
            cardList?.lastOrNull()?.isChecked = true
            selectedCard = cardList?.lastOrNull()
        }
        creditPaymentMethod = paymentMethodsData.value?.firstOrNull {
            it.paymentType == PaymentType.CREDIT
        }
    }

    /**
     * Empties the CREDIT entry's list in place; a later selectDefaultCard then returns early.
     */
    fun clearCardList() {
        selectedCard = null
        paymentMethodsData.value?.firstOrNull {
            it.paymentType == PaymentType.CREDIT
        }?.cardList?.clear()
    }

    /**
     * When logged in, fetches on the io scheduler and applies results on the main thread, keeping
     * the subscription in disposables. Only a Success state updates cardsData and ends loading.
     * When logged out, skips the fetch and rebuilds paymentMethodsData instead.
     */
    fun loadCards() {
        when (isAuthenticated()) {
            true -> {
                viewState.value = AddressUiState.LoadingState
                cardsUseCase.loadCards()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { state ->
                            if (state is UiState.Success) {
                                cardsData.value = (state.response as CardsBaseWrapper<ArrayList<Card>>).data
                                viewState.value = AddressUiState.IdleState
                            }
                        },
                        {
                            // Any error ends in ErrorState; the throwable is not published to
                            // errorLiveData here.
                            viewState.value = AddressUiState.ErrorState
                        }
                    ).addTo(disposables)
            }
            false -> {
                populatePaymentMethods()
            }
        }
    }

    fun isAuthenticated(): Boolean {
        return authenticationManager.isLoggedIn()
    }

    /**
     * Throws for an index outside the list; returns null only when there is no list.
     */
    fun getPaymentMethodAt(index: Int): PaymentMethodsData? {
        return paymentMethodsData.value?.get(index)
    }

    /**
     * Same rule for the CREDIT entry's card list; null when that entry or its list is missing.
     */
    fun getCardAt(index: Int): Card? {
        return paymentMethodsData.value?.firstOrNull {
            it.paymentType == PaymentType.CREDIT
        }?.cardList?.get(index)
    }

    /**
     * Throws IllegalStateException when the "data" extra is missing; isDefault is false when
     * absent.
     */
    fun buildAddCardRequest(intent: Intent): AddCardRequest {
        val parcelableCardResult = intent.getParcelableExtra<ParcelableCardResult>("data") ?: throw IllegalStateException("Payment result not found in intent")
        val isDefault = intent.getBooleanExtra("isDefault", false)
        return AddCardRequest(parcelableCardResult, isDefault)
    }

    /**
     * Posts the navigation event even when the wrapper or its data is null, with an empty id then.
     */
    fun postAccountHolder(wrapper: CardsBaseWrapper<AccountHolder>?) {
        accountHolderData.postValue(
            PaymentMethodsEvent.NavigateAddNewCard(wrapper?.data?.account_holder_id ?: "")
        )
    }

}
