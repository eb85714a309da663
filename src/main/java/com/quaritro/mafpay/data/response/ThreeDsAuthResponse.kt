/*
 * Carries a 3-D Secure authentication reply, read by Gson from the keys accessToken,
 * deviceDataCollectionUrl and paymentProcessor.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class ThreeDsAuthResponse(@SerializedName("accessToken") val accessToken: String,
                          @SerializedName("deviceDataCollectionUrl") val deviceDataCollectionUrl: String,
                          @SerializedName("paymentProcessor") val paymentProcessor: String
) : BaseResponse()
