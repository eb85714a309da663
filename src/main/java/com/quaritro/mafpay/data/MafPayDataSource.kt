/*
 * Builds request bodies and headers for card, bank-account, wallet and instalment payment calls,
 * and sends them through apiEndpoints, returning each call as an RxJava Single. Most methods put a
 * command or payment-option value into a field map. They then choose headers from
 * hashMapIdentifier, from a small JSON-only map, or pass none, and call the endpoint of the same
 * name. Every call is wrapped in onErrorResumeNext, so an SSLHandshakeException reissues the same
 * request on altApiEndpoints, while any other error reaches the subscriber unchanged. Apart from
 * the constructor values, the only state read is the current authSubject token.
 */
package com.quaritro.mafpay.data

import com.quaritro.mafpay.data.response.AccountHolderBanksResponse
import com.quaritro.mafpay.data.response.BaseResponse
import com.quaritro.mafpay.data.response.BinanceResponse
import com.quaritro.mafpay.data.response.Cards
import com.quaritro.mafpay.data.response.LinkBankAccountResponse
import com.quaritro.mafpay.data.response.PayWithBankAccountResponse
import com.quaritro.mafpay.data.response.PaymentOptionsResponse
import com.quaritro.mafpay.data.response.SpotiiAvailabilityResponse
import com.quaritro.mafpay.data.response.TabbyAvailabilityResponse
import com.quaritro.mafpay.data.response.TamaraPaymentResponse
import com.quaritro.mafpay.data.response.ThreeDsAuthResponse
import com.quaritro.mafpay.data.response.TokenResponse
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.Commands
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.utils.extensions.convertToYesNo
import com.quaritro.mafpay.utils.extensions.emptyIfNull
import com.quaritro.mafpay.utils.extensions.gson

import com.google.gson.JsonObject

import java.util.Locale

import javax.net.ssl.SSLHandshakeException

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import me.jallafen.link.android.Lean

import org.json.JSONObject

/**
 * apiEndpoints is read when a method runs, but altApiEndpoints is read inside the error handler,
 * so reassigning that var changes which endpoints a later SSL fallback uses. authSubject holds the
 * current authorization token, and its value is copied into headers.
 */
class MafPayDataSource(
    private val configuration: MafPaySdkConfiguration,
    var apiEndpoints: APIEndpoints,
    var altApiEndpoints: APIEndpoints,
    val authSubject: BehaviorSubject<String>
) {

    /**
     * Starts with form-urlencoded Content-Type. Callers that send JSON overwrite that key
     * afterwards, which replaces the value because HashMap keys are unique. Partner-Id and
     * Merchant-Id are trimmed and left out when the configuration value is null.
     */
    private fun hashMapIdentifier(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()

        hashMap["Content-Type"] = "application/x-www-form-urlencoded"
        configuration.partnerId?.let { hashMap["Partner-Id"] = it.trim() }
        configuration.merchantId?.let { hashMap["Merchant-Id"] = it.trim() }
        // Authorization is added only when authSubject.value returns non-null. It is read at the
        // moment the request is built, not when the Single is subscribed.
        authSubject.value?.let { hashMap["Authorization"] = it.trim() }

        return hashMap
    }

    /**
     * accountHolderId is added only when non-null. The fallback request reuses the same fields and
     * header map instances, so both attempts send identical data.
     */
    fun addDefaultCard(cardToken: String, accountHolderId: String? = null): Single<BaseResponse> {
        val fields = hashMapOf<String, Any>()
        fields["command"] = Commands.ADD_DEFAULT_CARD
        fields["cardToken"] = cardToken
        accountHolderId?.also { fields["accountHolderId"] = it }

        val hashMap = hashMapIdentifier()
        return apiEndpoints.addDefaultCard(fields, hashMap)
            .onErrorResumeNext { retryWithAlternativeLink(it, altApiEndpoints.addDefaultCard(fields, hashMap)) }
    }

    /**
     * Unlike addDefaultCard, the fallback calls hashMapIdentifier again. If authSubject changed
     * between the first attempt and the SSL failure, the retry carries the newer Authorization
     * value.
     */
    fun deleteCard(cardToken: String): Single<BaseResponse> {
        val fields = hashMapOf<String, Any>()
        fields["cardToken"] = cardToken
        fields["command"] = Commands.DELETE_CARD

        val identifier = hashMapIdentifier()
        return apiEndpoints.deleteCard(fields, identifier)
            .onErrorResumeNext { retryWithAlternativeLink(it, altApiEndpoints.deleteCard(fields, hashMapIdentifier())) }
    }

    fun getAccountHolderBanks(): Single<AccountHolderBanksResponse> {

        val fields = hashMapOf<String, Any>()
        fields["command"] = Commands.GET_ACCOUNT_HOLDER_BANKS

        val hashMap = hashMapIdentifier()
        // Replaces the form-urlencoded default while keeping the identity and Authorization
        // headers, so this call sends JSON.
        hashMap["Content-Type"] = "application/json"
        return apiEndpoints.getAccountHolderBanks(fields, hashMap)
            .onErrorResumeNext { retryWithAlternativeLink(it, altApiEndpoints.getAccountHolderBanks(fields, hashMap)) }
    }

    /**
     * Each attempt builds its own header map: the first when the method runs, the second only when
     * the fallback is triggered.
     */
    fun getCardsList(): Single<Cards> {

        val fields = hashMapOf<String, Any>()
        fields["command"] = Commands.GET_CARDS

        return apiEndpoints.getCardsList(fields, hashMapIdentifier())
            .onErrorResumeNext { retryWithAlternativeLink(it, altApiEndpoints.getCardsList(fields, hashMapIdentifier())) }
    }

    /**
     * Only the checkout token is passed; no identity or authorization headers are attached here.
     */
    fun getPaymentOptions(checkoutToken: String): Single<PaymentOptionsResponse> = apiEndpoints.getPaymentOptions(checkoutToken).onErrorResumeNext {
        retryWithAlternativeLink(it, altApiEndpoints.getPaymentOptions(checkoutToken))
    }

    fun leanAcknowledgment(bankToken: String?, status: Lean.LeanStatus): Single<BaseResponse> {
        val fields = hashMapOf<String, Any?>()
        fields["bankToken"] = bankToken
        // result is true only when status.status equals "SUCCESS" exactly, case included; any
        // other value gives false.
        fields["result"] = status.status == "SUCCESS"
        // On success an empty JSON object is sent. Otherwise the whole status object is serialized
        // with gson and reparsed into a JSONObject, so its fields are forwarded as acknowledgement
        // parameters.
        fields["acknowledgeParams"] = if (status.status == "SUCCESS") JSONObject() else JSONObject(gson.toJson(status))

        // These headers carry only the JSON Content-Type, with no partner, merchant or
        // Authorization values.
        val headers = HashMap<String, String>().also {
            it["Content-Type"] = "application/json"
        }

        return apiEndpoints.leanAcknowledgment(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.leanAcknowledgment(fields, headers))
        }
    }

    fun leanPayAcknowledgment(checkoutSessionToken: String?, status: Lean.LeanStatus): Single<BaseResponse> {
        val fields = hashMapOf<String, Any?>()
        fields["checkoutSessionToken"] = checkoutSessionToken
        // The status string is forwarded as is, unlike leanAcknowledgment, which reduces it to a
        // boolean plus parameters.
        fields["leanCallbackStatus"] = status.status

        val headers = HashMap<String, String>().also {
            it["Content-Type"] = "application/json"
        }

        return apiEndpoints.leanPayAcknowledgment(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.leanPayAcknowledgment(fields, headers))
        }
    }

    fun linkBankAccount(accountHolderId: String?, bankToken: String?): Single<LinkBankAccountResponse> {
        val fields = hashMapOf<String, Any?>()
        fields["command"] = Commands.LINK_BANK_ACCOUNT
        // Null, empty and whitespace-only tokens are left out of the body rather than sent; for
        // example, a bankToken of " " produces no bankToken key.
        if (bankToken.isNullOrBlank().not()) fields["bankToken"] = bankToken
        if (accountHolderId.isNullOrBlank().not()) fields["accountHolderId"] = accountHolderId
        // Merchant, partner and API key values travel trimmed in the JSON body here, instead of as
        // the Partner-Id and Merchant-Id headers that hashMapIdentifier adds.
        configuration.merchantId?.also { fields["merchantId"] = it.trim() }
        configuration.partnerId?.also { fields["partnerId"] = it.trim() }
        configuration.apiKey?.also { fields["apiKey"] = it.trim() }

        val headers = HashMap<String, String>().also {
            it["Content-Type"] = "application/json"
            authSubject.value?.also { token -> it["Authorization"] = token.trim() }
        }

        return apiEndpoints.linkBankAccount(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.linkBankAccount(fields, headers))
        }
    }

    fun payWithBankAccount(checkoutToken: String, bankToken: String?): Single<PayWithBankAccountResponse> {
        val fields = hashMapOf<String, Any>()
        fields["token"] = checkoutToken
        // The non-null assertion holds because isNullOrBlank returned false, which rules out null.
        if (bankToken.isNullOrBlank().not()) fields["bankToken"] = bankToken!!
        fields["paymentOption"] = "BANKTRANSFER"

        val headers = HashMap<String, String>().also {
            it["Content-Type"] = "application/json"
        }

        return apiEndpoints.payWithBankAccount(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.payWithBankAccount(fields, headers))
        }
    }

    fun payWithBinance(checkoutToken: String): Single<BinanceResponse> {
        val fields = hashMapOf<String, Any>()
        fields["token"] = checkoutToken
        fields["paymentOption"] = "BINANCE"

        val headers = HashMap<String, String>().also {
            it["Content-Type"] = "application/json"
        }

        return apiEndpoints.payWithBinance(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.payWithBinance(fields, headers))
        }
    }


    fun checkTabbyAvailabilityPaymentOptions(
        checkoutToken: String, productType: String?
    ): Single<TabbyAvailabilityResponse> {

        val fields = hashMapOf<String, Any?>()
        fields["token"] = checkoutToken
        fields["paymentOption"] = "TABBY"
        // product is stored even when productType is null, so the key is present with a null
        // value.
        fields["product"] = productType

        val hashMap = hashMapIdentifier()
        hashMap["Content-Type"] = "application/json"
        return apiEndpoints.checkTabbyAvailabilityPaymentOptions(fields, hashMap)
            .onErrorResumeNext {
                retryWithAlternativeLink(
                    it, altApiEndpoints.checkTabbyAvailabilityPaymentOptions(fields, hashMap)
                )
            }
    }

    fun checkSpotiiAvailabilityPaymentOptions(
        checkoutToken: String
    ): Single<SpotiiAvailabilityResponse> {

        val fields = hashMapOf<String, Any>()
        fields["token"] = checkoutToken
        fields["paymentOption"] = "SPOTII"

        val hashMap = hashMapIdentifier()
        hashMap["Content-Type"] = "application/json"

        return apiEndpoints.checkSpotiiAvailabilityPaymentOptions(fields, hashMap)
            .onErrorResumeNext {
                retryWithAlternativeLink(
                    it, altApiEndpoints.checkSpotiiAvailabilityPaymentOptions(fields, hashMap)
                )
            }
    }

    /**
     * Takes only the auth id; no body map or headers are built.
     */
    fun processThreeDSAuth(threeDsAuthId: String): Single<ThreeDsAuthResponse> {
        return apiEndpoints.processThreeDSAuth(threeDsAuthId).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.processThreeDSAuth(threeDsAuthId))
        }
    }

    fun resumeGooglePay(checkoutToken: String, walletCardBrand: String, signature: String): Single<BaseResponse> {
        val fields = hashMapOf<String, Any>()
        fields["token"] = checkoutToken
        fields["paymentOption"] = "GOOGLE_PAY"
        fields["walletCardBrand"] = walletCardBrand
        // The signature is nested one level down as walletPaymentToken = {"data": signature}
        // rather than sent as a flat field.
        fields["walletPaymentToken"] = HashMap<String, String>().also { it["data"] = signature }

        val headers = hashMapIdentifier()
        headers["Content-Type"] = "application/json"

        return apiEndpoints.resumeGooglePayment(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.resumeGooglePayment(fields, headers))
        }
    }

    /**
     * status is added only when non-null, but type is always put. Passing null explicitly sends
     * the type key with a null value, while omitting the argument sends "verification".
     */
    fun resumeThreeDs2(threeDsAuthId: String, status: String? = null, type: String? = "verification"): Single<JsonObject> {
        val fields = hashMapOf<String, Any?>()
        fields["threeDsAuthId"] = threeDsAuthId
        status?.also { fields["status"] = it }
        fields["type"] = type

        // No headers are passed, so neither identity nor Authorization values are attached to this
        // call.
        return apiEndpoints.resumeThreeDs2(fields).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.resumeThreeDs2(fields))
        }
    }

    /**
     * Like resumeThreeDs2, only a body map is sent, with no header map.
     */
    fun startTamaraPayment(checkoutToken: String): Single<TamaraPaymentResponse> {
        val fields = hashMapOf<String, Any>()
        fields["paymentOption"] = "TAMARA"
        fields["token"] = checkoutToken

        return apiEndpoints.startTamaraPayment(fields).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.startTamaraPayment(fields))
        }
    }

    fun confirmTabbyAuth(paymentId: String): Single<BaseResponse> {
        // paymentId is sent under the single query key tabbyId.
        val queryMap = hashMapOf<String, String>().also {
            it["tabbyId"] = paymentId
        }
        return apiEndpoints.confirmTabbyAuth(queryMap).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.confirmTabbyAuth(queryMap))
        }
    }


    fun confirmSpotti(checkoutId: String): Single<BaseResponse> {

        return apiEndpoints.confirmSpotii(checkoutId)
            .onErrorResumeNext {
                retryWithAlternativeLink(it, altApiEndpoints.confirmSpotii(checkoutId))
            }
    }

    /**
     * The amount is forwarded as the given string, without parsing or reformatting.
     */
    fun confirmCard(amount: String, cardToken: String): Single<BaseResponse> {

        val fields = hashMapOf<String, Any?>().also {
            it["command"] = Commands.CONFIRM_VERIFICATION
            it["cardToken"] = cardToken
            it["amount"] = amount
        }

        val headers = hashMapIdentifier().also {
            it["Content-Type"] = "application/json"
        }

        return apiEndpoints.confirmCard(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.confirmCard(fields, headers))
        }
    }


    fun createToken(
        card: Card, accountHolderId: String?, enableVerify: VerifyType, isRememberMeEnabled: Boolean, isDefaultCard: Boolean,
        isRecurring: Boolean
    ): Single<TokenResponse> {
        val fields = hashMapOf<String, Any?>().also {
            it["cardHolderName"] = card.holderName.emptyIfNull()
            it["securityCode"] = card.cvc
            // expiryYear is the plain toString of expYear, with no padding or truncation.
            it["expiryYear"] = card.expYear.toString()
            // The month is zero-padded to two digits, so 3 becomes "03" and 11 stays "11".
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            it["expiryMonth"] = String.format(Locale.ENGLISH, "%02d", card.expMonth)
            it["cardNumber"] = card.cardNumber
            it["command"] = Commands.TOKENIZE
            // accountHolderId is omitted when null instead of being sent as a null value.
            accountHolderId?.also { id -> it["accountHolderId"] = id }
            it["verifyCard"] = enableVerify.type
            it["rememberCard"] = isRememberMeEnabled.convertToYesNo()
            it["defaultCard"] = isDefaultCard.convertToYesNo()
            it["recurringIntent"] = isRecurring.convertToYesNo()
            // Credentials go trimmed into the body, and each is skipped when its configuration
            // value is null.
            configuration.merchantId?.also { merchantId -> it["merchantId"] = merchantId.trim() }
            configuration.partnerId?.also { partnerId -> it["partnerId"] = partnerId.trim() }
            configuration.apiKey?.also { apiKey -> it["apiKey"] = apiKey.trim() }
        }

        // These headers are built here rather than by hashMapIdentifier, so only Content-Type and,
        // when present, Authorization are sent, without Partner-Id or Merchant-Id.
        val headers = HashMap<String, String>().also {
            it["Content-Type"] = "application/json"
            authSubject.value?.also { token -> it["Authorization"] = token.trim() }
        }

        // The fallback reuses the same fields map, so the retry sends identical card number,
        // security code and flags.
        return apiEndpoints.createToken(fields, headers).onErrorResumeNext {
            retryWithAlternativeLink(it, altApiEndpoints.createToken(fields, headers))
        }
    }

    // Only an SSL handshake failure falls back to the alternative endpoints; other errors pass through.
    private fun <T> retryWithAlternativeLink(it: Throwable, single: Single<T>): Single<T> = when {
        // Any other throwable is passed to Single.error, so the alternative Single handed in is
        // never subscribed and no second request is made.
        it is SSLHandshakeException -> single
        else -> Single.error(it)
    }
}
