/*
 * Gson model of a resume reply: a type string plus optional 3DS data, a token and a free-form
 * payment map.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key 3ds is not a valid Kotlin name, so it is mapped to threeDsData.
 */
data class ResumeResponse(
    @SerializedName(value = "type") val type: String?,
    @SerializedName("3ds") val threeDsData: ThreeDsResumeDataResponse? = null,
    @SerializedName("token") val token: TokenResponse? = null,
    @SerializedName("payment") val paymentInfo: HashMap<String, Any>? = null
) : BaseResponse()
