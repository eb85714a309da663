/*
 * Backs the share payment screen by keeping member details, status, cart and derived balances in
 * LiveData and fields that the fragment can read. redeemAmount fetches a cart summary on the io
 * scheduler and handles the result on the main thread. There it stores the cart, records the
 * amount on the current member details, emits EnableRedeem or DisableRedeem and recalculates the
 * balances. Failures go to ErrorObserver.
 */
package app.payments.share

import androidx.lifecycle.MutableLiveData
import app.core.binding.ViewBindingAdaptersKt.formatPrice
import app.lifecycle.LiveEvent
import app.rx.mapping2.CardsUseCase
import smbu.client.ApiFacade
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayWithShareViewModel(
    val authenticationManager: AuthenticationManager,
    val cardsUseCase: CardsUseCase
) : BaseViewModel() {

    @JvmField
    val shareMemberDetailsLiveData = MutableLiveData<ShareMemberDetails>()
    val statusLiveData = MutableLiveData<AddressUiState>()
    @JvmField
    val navigationEvents = LiveEvent<PayWithShareAction>()
    @JvmField
    val cartLiveData = LiveEvent<Cart>()
    @JvmField
    val amountText = MutableLiveData<String>()
    @JvmField
    var redeemPointsBalance: Double? = null
    @JvmField
    var remainingAmount: Double? = null
    @JvmField
    val redeemText = MutableLiveData<String?>()
    var cart: Cart? = null
    var shareMemberDetails: ShareMemberDetails? = null

    @JvmField
    val isLoading = MutableLiveData(false)

    fun getBalanceCurrencyAmount(): Double? {
        return shareMemberDetailsLiveData.value?.balanceCurrencyAmount
    }

    fun redeemAmount(amount: Double?) {
        statusLiveData.postValue(AddressUiState.LoadingState)
        disposables.add(
            ApiFacade.getCartSummary(false, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    statusLiveData.postValue(AddressUiState.IdleState)
                    // Stored before recalculation because recalculateBalances reads
                    // cartTotalRedeemPoints from this value.
                    cartLiveData.value = result
                    // The amount is written into the current details object, and recalculation
                    // reads it back through redeemedAmount; if no details are loaded, nothing is
                    // recorded and recalculation is skipped.
                    shareMemberDetailsLiveData.value?.redeemedAmount = amount
                    redeemText.value = amount?.let { redeemed -> formatPrice(redeemed) }
                    // Only an exact 0.0 disables redeem; a null amount takes the else branch and
                    // enables it, while redeemText becomes null.
                    if (amount == 0.0) {
                        navigationEvents.value = PayWithShareAction.DisableRedeem
                        recalculateBalances()
                    } else {
                        navigationEvents.value = PayWithShareAction.EnableRedeem
                        recalculateBalances()
                    }
                }, ErrorObserver(this))
        )
    }

    // Deducts the redeemed amount and the cart's redeem points from the member's balances
    private fun recalculateBalances() {
        if (redeemedAmount != null && cartLiveData.value?.data?.cartTotalRedeemPoints != null) {
            val details = shareMemberDetailsLiveData.value
            // Base balances are captured only when a different details object appears.
            // Recalculation writes the reduced values back into that same object, and reusing the
            // base keeps repeated redeems from compounding. Example: base 100, redeem 30 gives 70,
            // then redeem 40 gives 60, not 30.
            if (details !== balanceSource) {
                balanceSource = details
                baseCurrencyAmount = details?.balanceCurrencyAmount
                basePoints = details?.balancePoints
            }
            // Example: a base of 100 with 30 redeemed gives 70; base points 500 minus cart points
            // 120 give 380.
            remainingAmount =
                baseCurrencyAmount?.let {
                    it - shareMemberDetailsLiveData.value?.redeemedAmount!!
                }
            redeemPointsBalance =
                basePoints?.let {
                    it - cartLiveData.value?.data?.cartTotalRedeemPoints!!
                }
            shareMemberDetailsLiveData.value?.balanceCurrencyAmount = remainingAmount
            shareMemberDetailsLiveData.value?.balancePoints = redeemPointsBalance!!
            // Reassigning the same object makes LiveData notify observers, which the in-place
            // property writes above do not do.
            shareMemberDetailsLiveData.value = shareMemberDetailsLiveData.value
        }
    }


    // Balances of the member details as first loaded, before any redeem was deducted
    private var balanceSource: ShareMemberDetails? = null
    private var baseCurrencyAmount: Double? = null
    private var basePoints: Double? = null

    private val redeemedAmount: Double?
        get() = shareMemberDetailsLiveData.value?.redeemedAmount

    private fun getRedeemablePoints(): Double? {
        return cartLiveData.value?.data?.cartTotalRedeemPoints
    }

    /**
     * Example: redeemed 30 with cart points 200 or null gives true; redeemed null or 0.0, or cart
     * points 0.0, gives false.
     */
    fun hasRedeemableAmount(): Boolean {
        return redeemedAmount != null && redeemedAmount != 0.0 && getRedeemablePoints() != 0.0
    }
}
