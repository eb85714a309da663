/*
 * Holds a Card and a card token string read by Gson, and either may be null.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class PermanentCards(
        @SerializedName("card")
        val card: Card?,
        @SerializedName("cardToken")
        val cardToken: String?
)
