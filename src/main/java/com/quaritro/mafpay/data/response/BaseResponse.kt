/*
 * Base Gson model that gives each reply subclass shared status code and message fields.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    /**
     * Declared nullable with a null default, while the two fields below default to an empty
     * string.
     */
    @SerializedName("verificationAttemptsLeft")
    var verificationAttemptsLeft: String? = null

    @SerializedName("responseMessage")
    open var responseMessage: String = ""

    @SerializedName("responseCode")
    open var responseCode: String = ""
}
