/*
 * Gson model of an availability reply with checkout id and token, order and transaction
 * references, amount and currency, and it inherits BaseResponse's fields.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys the server leaves out, and amount is read
 * as a whole number.
 */
data class SpotiiAvailabilityResponse(
    @SerializedName("amount") val amount: Int?,
    @SerializedName("checkoutId") val checkoutId: String?,
    @SerializedName("checkoutToken") val checkoutToken: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("customerPhone") val customerPhone: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("gatewayId") val gatewayId: String?,
    @SerializedName("orderReference") val orderReference: String?,
    @SerializedName("paymentOption") val paymentOption: String?,
    @SerializedName("transactionReference") val transactionReference: String?
) : BaseResponse()
