/*
 * Holds mid, a list of payment option strings and a payment processor name, all nullable and
 * parsed by Gson.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class SAMSUNGPAY(
    @SerializedName("mid") val mid: String?,
    @SerializedName("paymentOptions") val paymentOptions: List<String>?,
    @SerializedName("paymentProcessor") val paymentProcessor: String?
)
