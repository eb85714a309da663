/*
 * Holds the bankingAppToken and paymentIntentId from JSON, both declared non-null, alongside the
 * BaseResponse fields.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class PayWithBankAccountResponse(
    @SerializedName("bankingAppToken")
    val bankingAppToken: String,
    @SerializedName("paymentIntentId")
    val paymentIntentId: String
): BaseResponse()
