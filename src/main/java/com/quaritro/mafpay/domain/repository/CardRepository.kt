/*
 * Declares the payment-method operations the use cases depend on: saved cards, checkout payment
 * options, wallet and instalment checkouts, bank linking through Lean, 3-D Secure and Google Pay
 * resumption. Each operation returns an RxJava Single. The use cases shown convert it with
 * toObservable() and either return the stream or subscribe to it themselves. Nothing here fixes
 * threading, so whichever code subscribes chooses the schedulers.
 */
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

import io.reactivex.Single

import me.jallafen.link.android.Lean

/**
 * Payment-method calls for cards, bank accounts and wallet checkouts. Every method returns a Single,
 * and the use cases call l() on it before returning.
 */
interface CardRepository {

    /**
     * It sends a list of tokens
     */
    fun getCardsList(): Single<List<Token>>

    /**
     * ListPaymentOptionsUseCase passes its checkout token through unchanged.
     */
    fun getPaymentOptions(checkoutToken: String): Single<PaymentOptions>

    fun createToken(
        card: Card, accountHolderId: String?,
        verifyType: VerifyType, isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean, isRecurring: Boolean
    ): Single<Token>

    fun deleteCard(cardToken: String): Single<Base>

    /**
     * ConfirmVerificationUseCase forwards the amount as a String, so any parsing or formatting of
     * the amount is left to the implementation.
     */
    fun confirmCard(
        amount: String, cardToken: String
    ): Single<Base>

    /**
     * accountHolderId defaults to null here and in AddDefaultCardUseCase.execute, so callers may
     * omit it at both levels. Kotlin lets only the interface declare this default; overriding
     * functions cannot redeclare it.
     */
    fun addDefaultCard(
        cardToken: String, accountHolderId: String? = null
    ): Single<Base>

    fun processThreeDSAuth(threeDsAuthId: String): Single<ThreeDsAuth>

    fun confirmSpotti(checkoutId: String): Single<Base>

    fun confirmTabbyAuth(paymentId: String): Single<Base>

    /**
     * The merchant id, prepay id, timestamp, nonce, cert serial and signature in the result are
     * copied by BinancePayUseCase into a BinancePayParam.
     */
    fun payWithBinance(checkoutToken: String): Single<BinancePay>

    fun payWithBankAccount(
        checkoutToken: String,
        bankToken: String?
    ): Single<PayWithBankAccount>

    /**
     * Both arguments are forwarded as given. The result carries the app token, banking ids and
     * bank token that LinkBankAccountUseCase hands to Lean.
     */
    fun linkBankAccount(
        accountHolderId: String?,
        bankToken: String?
    ): Single<LinkBankAccount>

    /**
     * LinkBankAccountUseCase calls this only for a Lean status other than SUCCESS, on the io
     * scheduler, and ignores both outcomes.
     */
    fun leanAcknowledgment(
        bankToken: String?,
        status: Lean.LeanStatus
    ): Single<Base>

    fun leanPayAcknowledgment(
        checkoutSessionToken: String?,
        status: Lean.LeanStatus
    ): Single<Base>

    fun getAccountHolderBanks(): Single<List<Bank>>

    fun startTamaraPayment(checkoutToken: String, productType: String?): Single<TamaraPayment>

    fun checkSpotiiAvailabilityPaymentOptions(checkoutToken: String): Single<SpotiiAvailability>

    fun startTabbySession(checkoutToken: String, productType: String?): Single<TabbyAvailability>

    fun resumeThreeDs2(threeDsAuthId: String, status: String?, type: String?): Single<ThreeDsResume>

    fun resumeGooglePay(
        checkoutToken: String,
        walletCardBrand: String,
        signature: String
    ): Single<Base>

}
