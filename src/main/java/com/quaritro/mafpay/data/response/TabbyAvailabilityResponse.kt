/*
 * Gson model of an availability reply with a tabby id and session id, order and transaction
 * references, an amount and a product list, and it extends BaseResponse.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a reply without productList or session id still parses, and callers
 * must check these fields before use.
 */
data class TabbyAvailabilityResponse(
    @SerializedName("amount") val amount: Int?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("orderReference") val orderReference: String?,
    @SerializedName("paymentOption") val paymentOption: String?,
    @SerializedName("productList") val productList: List<String>?,
    @SerializedName("tabbyId") val tabbyId: String?,
    @SerializedName("tabbySessionId") val tabbySessionId: String?,
    @SerializedName("transactionReference") val transactionReference: String?
) : BaseResponse()
