/*
 * Holds a Tamara checkout reply; the JSON key checkoutUrl fills the property url.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class TamaraPaymentResponse(
        @SerializedName("checkoutUrl") val url: String?,
        @SerializedName("checkoutToken") val checkoutToken: String?
) : BaseResponse()
