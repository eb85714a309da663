package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * All three fields are non-nullable, and paymentOptions is a read-only List.
 */
data class GOOGLEPAY(
    @b("mid")
    val mid: String,
    @b("paymentOptions")
    val paymentOptions: List<String>,
    @b("paymentProcessor")
    val paymentProcessor: String
)
