/*
 * Holds Google Pay route details read from JSON: mid, processor and accepted payment options.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class GOOGLEPAY(
    @SerializedName("mid")
    val mid: String,
    @SerializedName("paymentOptions")
    val paymentOptions: List<String>,
    @SerializedName("paymentProcessor")
    val paymentProcessor: String
)
