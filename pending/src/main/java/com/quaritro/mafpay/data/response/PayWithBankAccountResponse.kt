package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * Unlike LinkBankAccountResponse, both bankingAppToken and paymentIntentId here are non-nullable.
 */
data class PayWithBankAccountResponse(
    @b("bankingAppToken")
    val bankingAppToken: String,
    @b("paymentIntentId")
    val paymentIntentId: String
): BaseResponse()
