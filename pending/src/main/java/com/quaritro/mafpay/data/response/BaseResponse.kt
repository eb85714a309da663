package com.quaritro.mafpay.data.response

import i.n.d.b0.b

open class BaseResponse {
    /**
     * Only this field may be null; code and message start as empty strings.
     */
    @b("verificationAttemptsLeft")
    var verificationAttemptsLeft: String? = null

    @b("responseMessage")
    open var responseMessage: String = ""

    @b("responseCode")
    open var responseCode: String = ""
}
