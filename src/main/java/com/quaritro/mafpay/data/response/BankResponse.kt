/*
 * Gson model of one bank in the list that AccountHolderBanksResponse carries, mapping each JSON
 * key to a String property.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class BankResponse (
        @field:SerializedName("bankCountry") val bankCountry: String,
        @field:SerializedName("bankLogo") val bankLogo: String,
        @field:SerializedName("bankName") val bankName: String,
        @field:SerializedName("bankToken") val bankToken: String,
        @field:SerializedName("status") val status: String
)
