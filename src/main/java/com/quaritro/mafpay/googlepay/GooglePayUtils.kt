/*
 * Turns a domain GooglePay payment into a Google Pay request. provideGooglePayRequest fills the
 * builder with a single card payment method and final transaction info, and googlePayRequest
 * serializes that result to JSON with Gson.
 */
package com.quaritro.mafpay.googlepay

import com.google.gson.Gson
import com.quaritro.mafpay.domain.model.GooglePay
import java.util.Locale

object GooglePayUtils {
    fun googlePayRequest(googlePay: GooglePay): String = Gson().toJson(provideGooglePayRequest(googlePay))

    fun provideGooglePayRequest(googlePay: GooglePay): GooglePayRequest {
        // Locale.ROOT keeps lowercasing independent of the device language, so "Simulator" and
        // "SIMULATOR" both become "simulator" and then "cybersource" below.
        var provider = googlePay.paymentProcessor.lowercase(Locale.ROOT)
        // The simulator processor is sent to Google Pay as the cybersource gateway
        if (provider == "simulator") {
            provider = "cybersource"
        }
        // No merchantInfo is set here, so it stays null in the built request.
        return GooglePayRequest.GooglePayRequestBuilder()
            .transactionInfo(
                TransactionInfo(
                    totalPrice = googlePay.amount.toString(),
                    currencyCode = googlePay.currency,
                    totalPriceStatus = TotalPriceStatus.FINAL
                )
            )
            .allowedPaymentMethods(
                listOf(
                    AllowedPaymentMethod(
                        parameters = CardParameters(
                            AllowedCardAuthMethods.list,
                            AllowedCardNetworks.map(googlePay.paymentOptions)
                        ),
                        tokenizationSpecification = TokenizationSpecification(
                            parameters = PaymentGateway(provider, googlePay.mid.orEmpty()),
                            type = PaymentMethodTokenizationType.PAYMENT_GATEWAY
                        ),
                        type = PaymentMethodType.CARD
                    )
                )
            )
            .build()
    }
}
