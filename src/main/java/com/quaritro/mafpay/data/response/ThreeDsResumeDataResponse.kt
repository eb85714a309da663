/*
 * Holds the data for resuming a 3-D Secure step, which Gson fills field by field. Each property
 * starts as null and stays null when its key is absent.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

class ThreeDsResumeDataResponse {
    @SerializedName("stepUpUrl")
    var stepUpUrl: String? = null
    @SerializedName("threeDSVersion")
    var threeDSVersion: String? = null
    @SerializedName("threeDsPaReq")
    var threeDsPaReq: String? = null
    @SerializedName("threeDsUrl")
    var threeDsUrl: String? = null

    @SerializedName("thirdPartyAuthId")
    var thirdPartyAuthId: String? = null
    @SerializedName("paymentProcessor")
    var paymentProcessor: String? = null
    /**
     * Filled from the JSON key accessToken, not from a key named after the property.
     */
    @SerializedName("accessToken")
    var mpgsAccessToken: String? = null

    @SerializedName("redirectHtml")
    var redirectHtml: String? = null

    @SerializedName("threeDsAuthId")
    var threeDsAuthId: String? = null

}
