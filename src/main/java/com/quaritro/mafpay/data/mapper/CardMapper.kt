/*
 * Turns network response objects into domain models for cards, tokens, 3-D Secure resume data,
 * buy-now-pay-later availability, payment options and bank or Binance payments. Most methods are
 * overloads of map chosen by argument type. The list, container and JSON entry points delegate to
 * the single-item overloads, so each conversion lives in one place. JSON inputs go through the
 * shared gson instance, either into a response class or into a HashMap. The class holds no state,
 * so one instance can serve any number of calls.
 */
package com.quaritro.mafpay.data.mapper

import com.google.gson.JsonObject
import com.quaritro.mafpay.data.response.AccountHolderBanksResponse
import com.quaritro.mafpay.data.response.BaseResponse
import com.quaritro.mafpay.data.response.BinanceResponse
import com.quaritro.mafpay.data.response.Cards
import com.quaritro.mafpay.data.response.LinkBankAccountResponse
import com.quaritro.mafpay.data.response.PayWithBankAccountResponse
import com.quaritro.mafpay.data.response.PaymentOptionsResponse
import com.quaritro.mafpay.data.response.PermanentCards
import com.quaritro.mafpay.data.response.ResumeResponse
import com.quaritro.mafpay.data.response.SpotiiAvailabilityResponse
import com.quaritro.mafpay.data.response.TabbyAvailabilityResponse
import com.quaritro.mafpay.data.response.TamaraAvailabilityResponse
import com.quaritro.mafpay.data.response.TamaraPaymentResponse
import com.quaritro.mafpay.data.response.ThreeDsAuthResponse
import com.quaritro.mafpay.data.response.TokenResponse
import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.BinancePay
import com.quaritro.mafpay.domain.model.GooglePay
import com.quaritro.mafpay.domain.model.LinkBankAccount
import com.quaritro.mafpay.domain.model.PayWithBankAccount
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.model.PaymentOptionsProducts
import com.quaritro.mafpay.domain.model.PaymentRouteDetails
import com.quaritro.mafpay.domain.model.SpotiiAvailability
import com.quaritro.mafpay.domain.model.TabbyAvailability
import com.quaritro.mafpay.domain.model.TamaraAvailability
import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.domain.model.ThreeDsAuth
import com.quaritro.mafpay.domain.model.ThreeDsRequestType
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.utils.extensions.gson

class CardMapper {
    fun map(response: TokenResponse): Token {
        return Token(
                expiryYear = response.expiryYear,
                expiryMonth = response.expiryMonth,
                cardType = response.cardType,
                cardBrand = response.cardBrand,
                cardMaskedNumber = response.cardMaskedNumber,
                cardBin = response.cardBin,
                cardToken = response.cardToken,
                status = response.status,
                accountHolderId = response.accountHolderId,
                cardHolderName = response.cardHolderName,
                threeDsUrl = response.threeDsUrl,
                threeDsAuthId = response.threeDsAuthId,
                threeDsVersion = response.threeDsVersion,
                threeDsAccessToken = response.threeDsAccessToken,
                rememberCard = response.rememberCard,
                defaultCard = response.defaultCard
        )
    }

    /**
     * Maps each element with the single-token overload and keeps input order; an empty list yields
     * an empty list.
     */
    fun map(responseList: List<TokenResponse>): List<Token> {
        val tokenList = mutableListOf<Token>()
        responseList.forEach { response ->
            tokenList.add(map(response))
        }

        return tokenList
    }

    fun map(response: BaseResponse): Base {
        return Base(
            responseCode = response.responseCode,
            responseMessage = response.responseMessage
        )
    }

    /**
     * Card details come from the nested card and are all null when it is absent, except the masked
     * number, which falls back to an empty string. The token is read from the outer object, and
     * fields not passed here keep Token's constructor defaults.
     */
    fun map(response: PermanentCards): Token {
        return Token(
                expiryYear = response.card?.expiryYear,
                expiryMonth = response.card?.expiryMonth,
                cardType = response.card?.cardType,
                cardBrand = response.card?.cardBrand,
                cardMaskedNumber = response.card?.cardMaskedNumber ?: "",
                cardBin = response.card?.cardBin,
                cardToken = response.cardToken,
                status = response.card?.status,
                cardHolderName = response.card?.cardHolderName,
                defaultCard = response.card?.defaultCard
        )
    }

    /**
     * Produces one Token per permanent card, in the same order.
     */
    fun map(cardsResponse: Cards): List<Token> =
            cardsResponse.permanentCards.map { map(it) }

    fun map(response: ResumeResponse): ThreeDsResume {
        return ThreeDsResume().apply {
            // Every 3-D Secure field is read from threeDsData, so a response without it yields a
            // ThreeDsResume with all of these fields null.
            threeDSVersion = response.threeDsData?.threeDSVersion
            threeDsAuthId = response.threeDsData?.threeDsAuthId
            thirdPartyAuthId = response.threeDsData?.thirdPartyAuthId
            threeDsPaReq = response.threeDsData?.threeDsPaReq
            threeDsUrl = response.threeDsData?.threeDsUrl
            // The response's stepUpUrl is stored under the mpgs-prefixed name.
            mpgsStepUpUrl = response.threeDsData?.stepUpUrl
            mpgsAccessToken = response.threeDsData?.mpgsAccessToken
            paymentProcessor = response.threeDsData?.paymentProcessor
            redirectHtml = response.threeDsData?.redirectHtml
            // A missing type is passed to find as an empty string rather than null.
            responseType = ThreeDsRequestType.find(response.type ?: "")
            // Reuses the TokenResponse overload; token stays unset when the response has none.
            response.token?.let {
                token = map(it)
            }
            response.paymentInfo?.let {
                // Converts the payment info object to a JSON tree and reads it back as a HashMap
                // of its members.
                paymentInfo = gson.fromJson(gson.toJsonTree(it), HashMap::class.java) as HashMap<String, String>
            }
        }
    }

    fun map(jsonObject: JsonObject): HashMap<String,Any>{
        // Uses the same tree round trip as paymentInfo above, giving a map keyed by the object's
        // member names.
        return gson.fromJson(gson.toJsonTree(jsonObject), HashMap::class.java) as HashMap<String, Any>
    }

    fun map(response: ThreeDsAuthResponse): ThreeDsAuth {
        // Arguments are positional, so their order must match the ThreeDsAuth constructor;
        // reordering same-typed values would still compile.
        return ThreeDsAuth(
            response.accessToken,
            response.deviceDataCollectionUrl,
            response.paymentProcessor
        )
    }

    fun map(response: TabbyAvailabilityResponse): TabbyAvailability {
        // Positional like the other availability mappers; tabbyId and tabbySessionId sit between
        // productList and transactionReference.
        return TabbyAvailability(
                response.amount,
                response.currency,
                response.description,
                response.orderReference,
                response.paymentOption,
                response.productList,
                response.tabbyId,
                response.tabbySessionId,
                response.transactionReference
        )
    }

    fun map(response: TamaraAvailabilityResponse): TamaraAvailability {
        // Unlike Tabby, checkoutToken comes last, after transactionReference.
        return TamaraAvailability(
                response.amount,
                response.currency,
                response.description,
                response.orderReference,
                response.paymentOption,
                response.productList,
                response.transactionReference,
                response.checkoutToken
        )
    }

    fun map(response: PaymentOptionsResponse): PaymentOptions {
        val paymentRouteDetails = response.paymentRouteDetails
        var googlePay: GooglePay? = null
        // GooglePay is built only when both route details and their googlePlay entry are present;
        // otherwise the result still gets a PaymentRouteDetails that holds null.
        if (paymentRouteDetails != null && paymentRouteDetails.googlePlay != null) {
            val googlePlay = paymentRouteDetails.googlePlay!!
            // Amount and currency come from the top-level response, not from the googlePlay entry.
            googlePay = GooglePay(googlePlay.mid,
                    googlePlay.paymentOptions,
                    googlePlay.paymentProcessor,
                    response.amount,
                    response.currency)
        }

        // PaymentOptionsProducts is always created, and each of its products is null when products
        // is missing.
        return PaymentOptions(
                response.paymentOptions,
                response.token,
                PaymentOptionsProducts(
                        response.products?.spotii,
                        response.products?.tabby,
                        response.products?.tamara
                ),
                PaymentRouteDetails(googlePay)
        )
    }

    /**
     * productTypes comes from the caller, not from the response.
     */
    fun map(response: TamaraPaymentResponse, productTypes: String): TamaraPayment {
        return TamaraPayment(
                response.url,
                response.checkoutToken,
                productTypes
        )
    }

    fun map(response: SpotiiAvailabilityResponse): SpotiiAvailability {
        // Passes ten positional values in SpotiiAvailability's constructor order.
        return SpotiiAvailability(
                response.amount,
                response.checkoutId,
                response.checkoutToken,
                response.currency,
                response.customerPhone,
                response.description,
                response.gatewayId,
                response.orderReference,
                response.paymentOption,
                response.transactionReference
        )
    }

    fun mapAccountHolderBanks(it: AccountHolderBanksResponse): List<Bank> {
        // Produces one Bank per entry of banks and keeps their order.
        return it.banks.map { banksResponse ->
            Bank(
                    bankCountry = banksResponse.bankCountry,
                    bankLogo = banksResponse.bankLogo,
                    bankName = banksResponse.bankName,
                    bankToken = banksResponse.bankToken,
                    status = banksResponse.status
            )
        }
    }

    fun mapThreeDs(response: JsonObject): ThreeDsResume {
        // Parses the raw JSON into ResumeResponse first, so this path follows all the resume
        // mapping rules of the overload above.
        val resume = gson.fromJson(gson.toJsonTree(response), ResumeResponse::class.java)

        return map(resume)
    }

    fun mapLinkBankAccount(it: LinkBankAccountResponse): LinkBankAccount {
        // Copies the six linking identifiers field for field.
        return LinkBankAccount(
                accountHolderBankingId = it.accountHolderBankingId,
                accountHolderId = it.accountHolderId,
                apiKey = it.apiKey,
                bankToken = it.bankToken,
                bankingAppToken =  it.bankingAppToken,
                storeBankingId = it.storeBankingId
        )
    }

    fun mapPayWithBankAccount(response: PayWithBankAccountResponse):PayWithBankAccount{
        // Copies only the banking app token and the payment intent id.
        return PayWithBankAccount(
            bankingAppToken = response.bankingAppToken,
            paymentIntentId = response.paymentIntentId
        )
    }

    fun mapBinancePay(response: BinanceResponse):BinancePay{
        // Copies the Binance signing fields unchanged, so signature, nonceStr and timeStamp reach
        // the model exactly as the server sent them.
        return BinancePay(
            amount = response.amount,
            binanceMerchantId = response.binanceMerchantId,
            certSn = response.certSn,
            command = response.command,
            currency = response.currency,
            nonceStr = response.nonceStr,
            paymentOption = response.paymentOption,
            prepayId = response.prepayId,
            signature = response.signature,
            timeStamp = response.timeStamp,
            transactionReference = response.transactionReference,
        )
    }
}
