/*
 * Gson maps the upper-case JSON keys SPOTII, TABBY and TAMARA to string lists, and a missing key
 * stays null.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class ProductsResponse(
        @SerializedName("SPOTII") val spotii: List<String>?,
        @SerializedName("TABBY") val tabby: List<String>?,
        @SerializedName("TAMARA") val tamara: List<String>?
)
