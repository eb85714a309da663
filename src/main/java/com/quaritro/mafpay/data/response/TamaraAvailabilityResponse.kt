/*
 * Models the JSON reply to a Tamara availability check. Gson matches each SerializedName key to a
 * constructor property. Every property is nullable, so a key missing from the reply reads as null.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two replies with equal values compare equal and can be copied with one field
 * changed.
 */
data class TamaraAvailabilityResponse(
                                      @SerializedName("amount") val amount: Int?,
                                      @SerializedName("currency") val currency: String?,
                                      @SerializedName("description") val description: String?,
                                      @SerializedName("orderReference") val orderReference: String?,
                                      @SerializedName("paymentOption") val paymentOption: String?,
                                      @SerializedName("productList") val productList: List<String>?,
                                      @SerializedName("transactionReference") val transactionReference: String?,
                                      @SerializedName("checkoutToken") val checkoutToken: String?) : BaseResponse()
