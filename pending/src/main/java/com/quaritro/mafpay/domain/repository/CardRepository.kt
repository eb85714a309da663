package com.quaritro.mafpay.domain.repository

import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.BinancePay
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.LinkBankAccount
import com.quaritro.mafpay.domain.model.PayWithBankAccount
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.model.SpotiiAvailability
import com.quaritro.mafpay.domain.model.TabbyAvailability
import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.domain.model.ThreeDsAuth
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType

import l.a.u_2

import me.jallafen.link.android.Lean

/**
 * Payment-method calls for cards, bank accounts and wallet checkouts. Every method returns a u_2,
 * and the use cases call l() on it before returning.
 */
interface CardRepository {

    /**
     * It sends a list of tokens
     */
    fun getCardsList(): u_2<List<Token>>

    fun getPaymentOptions(checkoutToken: String): u_2<PaymentOptions>

    /**
     * The three trailing flags are all Boolean, so a call that swaps them still compiles. Pass
     * them in the declared order or use named arguments.
     */
    fun createToken(
        card: Card, accountHolderId: String,
        verifyType: VerifyType, isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean, isRecurring: Boolean
    ): u_2<Token>

    fun deleteCard(cardToken: String): u_2<Base>

    fun confirmCard(
        amount: String, cardToken: String
    ): u_2<Base>

    /**
     * accountHolderId defaults to null, so a card can be made default with only its token.
     */
    fun addDefaultCard(
        cardToken: String, accountHolderId: String? = null
    ): u_2<Base>

    fun processThreeDSAuth(threeDsAuthId: String): u_2<ThreeDsAuth>

    fun confirmSpotti(checkoutId: String): u_2<Base>

    fun confirmTabbyAuth(paymentId: String): u_2<Base>

    fun payWithBinance(checkoutToken: String): u_2<BinancePay>

    fun payWithBankAccount(
        checkoutToken: String,
        bankToken: String
    ): u_2<PayWithBankAccount>

    /**
     * Both values may be null. LinkBankAccountUseCase forwards them without checking.
     */
    fun linkBankAccount(
        accountHolderId: String?,
        bankToken: String?
    ): u_2<LinkBankAccount>

    /**
     * bankToken may be null here because it comes from the link response. The whole Lean status
     * object is sent with it.
     */
    fun leanAcknowledgment(
        bankToken: String?,
        status: Lean.LeanStatus
    ): u_2<Base>

    fun leanPayAcknowledgment(
        checkoutSessionToken: String,
        status: Lean.LeanStatus
    ): u_2<Base>

    fun getAccountHolderBanks(): u_2<List<Bank>>

    /**
     * productType is optional, as it is for startTabbySession.
     */
    fun startTamaraPayment(checkoutToken: String, productType: String?): u_2<TamaraPayment>

    fun checkSpotiiAvailabilityPaymentOptions(checkoutToken: String): u_2<SpotiiAvailability>

    fun startTabbySession(checkoutToken: String, productType: String?): u_2<TabbyAvailability>

    fun resumeThreeDs2(threeDsAuthId: String, status: String, type: String): u_2<ThreeDsResume>

    fun resumeGooglePay(
        checkoutToken: String,
        walletCardBrand: String,
        signature: String
    ): u_2<Base>

}
